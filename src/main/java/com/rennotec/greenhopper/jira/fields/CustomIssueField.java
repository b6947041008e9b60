/*
 * Adapts a JIRA custom field to IssueField, using the custom field's id as the id and its name as
 * the label, and reports itself as custom.
 */
package com.rennotec.greenhopper.jira.fields;

import com.atlassian.jira.issue.fields.CustomField;

public class CustomIssueField extends IssueField {
    private final CustomField customField;

    public CustomIssueField(CustomField customField) {
        super(customField.getId(), customField.getName());
        this.customField = customField;
    }

    public CustomField getCustomField() {
        return customField;
    }

    public boolean isCustomField() {
        return true;
    }
}
