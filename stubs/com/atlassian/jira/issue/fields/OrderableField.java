// Stand-in for JIRA's OrderableField: the system fields priority, assignee and timetracking.
package com.atlassian.jira.issue.fields;

import com.atlassian.jira.issue.*;
import com.atlassian.jira.issue.customfields.OperationContext;
import com.atlassian.jira.issue.fields.layout.field.FieldLayoutItem;
import com.atlassian.jira.issue.fields.screen.FieldScreenRenderLayoutItem;
import com.atlassian.jira.util.*;

import java.util.Map;

public class OrderableField {
    private String id;

    public OrderableField(String id) { this.id = id; }
    public void populateFromParams(Map<String, Object> fieldValuesHolder, Map<String, String[]> params) { fieldValuesHolder.put(id, params.get(id)[0]); }

    public void validateParams(OperationContext context, ErrorCollection errors, I18nHelper i18n, Issue issue, FieldScreenRenderLayoutItem item) {
        String duration = (String) context.getFieldValuesHolder().get(id);
        // Every field is checked as a duration here, unlike JIRA, where each field validates
        // values of its own kind.
        if (!duration.matches("\\s*(\\d+[wdhm]\\s*)+")) {
            errors.addErrorMessage("Invalid duration: " + duration);
        }
    }

    public void updateIssue(FieldLayoutItem item, MutableIssue issue, Map fieldValuesHolder) { issue.setExternalFieldValue(id, fieldValuesHolder.get(id)); }
}
