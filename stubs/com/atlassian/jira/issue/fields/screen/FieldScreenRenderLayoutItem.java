// Stand-in for JIRA.
package com.atlassian.jira.issue.fields.screen;

public class FieldScreenRenderLayoutItem {
}
