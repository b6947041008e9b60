// Stand-in for JIRA.
package com.atlassian.jira.issue.fields.config;

import com.atlassian.jira.issue.customfields.option.Options;
import com.atlassian.jira.issue.fields.CustomField;

public class FieldConfig {
    private CustomField customField;
    private Options options;

    public FieldConfig(CustomField customField, Options options) {
        this.customField = customField;
        this.options = options;
    }

    public CustomField getCustomField() { return customField; }
    public Options getOptions() { return options; }
}
