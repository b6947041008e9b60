// Stand-in for JIRA.
package com.atlassian.jira.issue;

import com.atlassian.jira.issue.fields.CustomField;

import java.util.*;

public class CustomFieldManager {
    private List<CustomField> fields;

    public CustomFieldManager(CustomField... fields) { this.fields = Arrays.asList(fields); }
    public List<CustomField> getCustomFieldObjects() { return fields; }

    public CustomField getCustomFieldObject(String id) {
        for (CustomField field : fields) {
            if (field.getId().equals(id)) {
                return field;
            }
        }
        return null;
    }
}
