// Stand-in for JIRA.
package com.atlassian.jira.issue.fields.screen;

import com.atlassian.jira.issue.fields.OrderableField;

public class FieldScreenRenderer {

    /**
     * Gives a new item for any field, so each field seems on screen; JIRA gives null for fields
     * absent from it.
     */
    public FieldScreenRenderLayoutItem getFieldScreenRenderLayoutItem(OrderableField field) { return new FieldScreenRenderLayoutItem(); }
}
