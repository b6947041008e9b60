/*
 * Concrete configuration that stores project keys and watched-field ids through the base class's
 * field lists, with an entity id of 0 and layout keys made by plain concatenation.
 */
package com.rennotec.greenhopper.jira.configurations;

import com.atlassian.greenhopper.service.issue.IssueFieldManager;
import com.atlassian.jira.project.Project;
import com.rennotec.greenhopper.jira.boards.stats.*;
import com.rennotec.greenhopper.jira.fields.*;

import java.util.*;

public class Configuration extends AbstractConfiguration {

	public Configuration(String name) {

		super(name);
	}

	public void addProject(Project project) {

		// Saves at once when the key is new; adding the same project twice stores it only once.
		storeField("", "PROJECTS", project.getKey());
	}

	public Set<WatchedField> getWatchedFieldsFor(Project project, IssueFieldManager issueFieldManager) {

		Set<WatchedField> watchedFields = new HashSet<WatchedField>();
		// Returns the same set for any project. Each stored id must resolve to a custom field; a
		// system id such as "priority" gives a plain IssueField, and the cast then throws
		// ClassCastException.
		for (IssueField issueField : getStoredFields("", "WATCHED_FIELDS", issueFieldManager)) {
			watchedFields.add(new DefaultWatchedField((CustomIssueField) issueField));
		}
		return watchedFields;
	}

	@Override
	protected long getEntityId() {

		return 0;
	}

	@Override
	protected String getDBLayoutKey(String layoutType, String position) {

		// E.g. layout type "CARD" with position "1" gives "CARD1".
		return layoutType + position;
	}
}
