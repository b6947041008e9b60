/*
 * Field descriptor identified by id and carrying a label key; equality, hash and string form all
 * use the id alone. validate rejects a blank value when the issue's field layout marks the field
 * as required.
 */
package com.rennotec.greenhopper.jira.fields;

import com.atlassian.jira.component.ComponentAccessor;
import com.rennotec.greenhopper.GreenHopperException;
import com.rennotec.greenhopper.jira.boards.issueviews.BoardIssue;

import org.apache.commons.lang.StringUtils;

public class IssueField {
    private final String id;
    private final String label;

    public IssueField(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isCustomField() {
        return false;
    }

    public void validate(BoardIssue boardIssue, String value) throws GreenHopperException {
        // Blank means null, empty or whitespace only; a non-blank value passes without the layout
        // being read.
        if (StringUtils.isBlank(value)
                && ComponentAccessor.getFieldLayoutManager().getFieldLayout(boardIssue.getIssue()).getFieldLayoutItem(id).isRequired()) {
            throw new GreenHopperException(label, "gh.error.required");
        }
    }

    public boolean equals(Object other) {
        // Only ids are compared, so a GlobalRankField and a CustomIssueField for the same custom
        // field are equal.
        return other instanceof IssueField && ((IssueField) other).id.equals(id);
    }

    public int hashCode() {
        return id.hashCode();
    }

    public String toString() {
        return id;
    }
}
