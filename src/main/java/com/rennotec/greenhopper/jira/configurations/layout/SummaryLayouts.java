/*
 * Summary layouts for a configuration: passes the configuration and field manager to Layouts with
 * the fixed layout type "SUMMARY".
 */
package com.rennotec.greenhopper.jira.configurations.layout;

import com.atlassian.greenhopper.service.issue.IssueFieldManager;
import com.rennotec.greenhopper.jira.configurations.AbstractConfiguration;

public class SummaryLayouts extends Layouts {

	public SummaryLayouts(AbstractConfiguration configuration, IssueFieldManager issueFieldManager) {

		super(configuration, issueFieldManager, "SUMMARY");
	}
}
