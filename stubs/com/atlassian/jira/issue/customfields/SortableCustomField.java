// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields;

public interface SortableCustomField {
}
