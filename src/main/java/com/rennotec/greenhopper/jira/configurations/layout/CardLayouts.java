/*
 * Card layouts for a configuration: passes the configuration and field manager to Layouts with the
 * fixed layout type "CARD".
 */
package com.rennotec.greenhopper.jira.configurations.layout;

import com.atlassian.greenhopper.service.issue.IssueFieldManager;
import com.rennotec.greenhopper.jira.configurations.AbstractConfiguration;

public class CardLayouts extends Layouts {

	public CardLayouts(AbstractConfiguration configuration, IssueFieldManager issueFieldManager) {

		super(configuration, issueFieldManager, "CARD");
	}
}
