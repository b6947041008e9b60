// Stand-in for JIRA.
package com.atlassian.jira.issue.fields.layout.field;

import java.util.Collection;

public class FieldLayout {
    private Collection<String> requiredFieldIds;
    private Collection<String> hiddenFieldIds;

    public FieldLayout(Collection<String> requiredFieldIds, Collection<String> hiddenFieldIds) {
        this.requiredFieldIds = requiredFieldIds;
        this.hiddenFieldIds = hiddenFieldIds;
    }

    public FieldLayoutItem getFieldLayoutItem(String fieldId) { return new FieldLayoutItem(requiredFieldIds.contains(fieldId)); }
    public boolean isFieldHidden(String fieldId) { return hiddenFieldIds.contains(fieldId); }
}
