/*
 * Resolves a field id to an IssueField and tells whether a field is hidden for a project and issue
 * type.
 */
package com.atlassian.greenhopper.service.issue;

import com.atlassian.jira.project.Project;
import com.rennotec.greenhopper.jira.fields.IssueField;

public interface IssueFieldManager {

    IssueField getField(String fieldId);

    boolean isHidden(Project project, String issueTypeId, String fieldId);
}
