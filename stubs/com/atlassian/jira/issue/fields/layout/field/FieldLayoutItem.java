// Stand-in for JIRA.
package com.atlassian.jira.issue.fields.layout.field;

public class FieldLayoutItem {
    private boolean required;

    public FieldLayoutItem(boolean required) { this.required = required; }
    public boolean isRequired() { return required; }
}
