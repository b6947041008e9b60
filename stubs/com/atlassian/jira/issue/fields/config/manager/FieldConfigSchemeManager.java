// Stand-in for JIRA.
package com.atlassian.jira.issue.fields.config.manager;

import com.atlassian.jira.issue.context.IssueContextImpl;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.fields.config.FieldConfig;

public class FieldConfigSchemeManager {
    private FieldConfig[] configs;

    public FieldConfigSchemeManager(FieldConfig... configs) { this.configs = configs; }

    /**
     * Ignores the context, unlike JIRA, which chooses by project and issue type.
     */
    public FieldConfig getRelevantConfig(IssueContextImpl context, CustomField field) {
        for (FieldConfig config : configs) {
            if (config.getCustomField() == field) {
                return config;
            }
        }
        return null;
    }
}
