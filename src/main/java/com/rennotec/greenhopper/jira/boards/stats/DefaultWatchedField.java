/*
 * Wraps a custom field as a WatchedField whose equality and hash follow the field's, so sets hold
 * one entry per field id.
 */
package com.rennotec.greenhopper.jira.boards.stats;

import com.rennotec.greenhopper.jira.fields.CustomIssueField;

public class DefaultWatchedField implements WatchedField {
    private final CustomIssueField field;

    public DefaultWatchedField(CustomIssueField field) {
        this.field = field;
    }

    public boolean equals(Object other) {
        return other instanceof DefaultWatchedField && ((DefaultWatchedField) other).field.equals(field);
    }

    public int hashCode() {
        return field.hashCode();
    }
}
