// Stand-in for JIRA.
package com.atlassian.jira.issue;

import java.util.Map;

/**
 * A class here; in JIRA it is an interface.
 */
public class IssueInputParameters {
    private Map<String, String[]> actionParameters;
    private Map<String, Object> fieldValuesHolder;

    IssueInputParameters(Map<String, String[]> actionParameters) { this.actionParameters = actionParameters; }
    public void setFieldValuesHolder(Map<String, Object> fieldValuesHolder) { this.fieldValuesHolder = fieldValuesHolder; }
    public Map<String, Object> getFieldValuesHolder() { return fieldValuesHolder; }
    public Map<String, String[]> getActionParameters() { return actionParameters; }
}
