/*
 * List layouts for a configuration: passes the configuration and field manager to Layouts with the
 * fixed layout type "LIST".
 */
package com.rennotec.greenhopper.jira.configurations.layout;

import com.atlassian.greenhopper.service.issue.IssueFieldManager;
import com.rennotec.greenhopper.jira.configurations.AbstractConfiguration;

public class ListLayouts extends Layouts {

	public ListLayouts(AbstractConfiguration configuration, IssueFieldManager issueFieldManager) {

		super(configuration, issueFieldManager, "LIST");
	}
}
