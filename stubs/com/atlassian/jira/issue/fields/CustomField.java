// Stand-in for JIRA.
package com.atlassian.jira.issue.fields;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.customfields.CustomFieldType;

public class CustomField {
    private String id;
    private String name;
    private CustomFieldType type;
    private Object defaultValue;

    public CustomField(String id, String name, CustomFieldType type, Object defaultValue) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public CustomFieldType getCustomFieldType() { return type; }
    /**
     * Ignores the issue; JIRA reads defaults from field configuration per issue context.
     */
    public Object getDefaultValue(Issue issue) { return defaultValue; }
}
