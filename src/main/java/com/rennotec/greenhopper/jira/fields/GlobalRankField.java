/*
 * Custom field wrapper that IssueFieldManagerImpl.getField returns for the global rank type.
 */
package com.rennotec.greenhopper.jira.fields;

import com.atlassian.jira.issue.fields.CustomField;

public class GlobalRankField extends CustomIssueField {

    public GlobalRankField(CustomField customField) {
        super(customField);
    }
}
