/*
 * Assignee field that also works out a default assignee: the component's lead when a component
 * with a lead is given, otherwise the project lead's user name.
 */
package com.rennotec.greenhopper.jira.fields;

import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.project.Project;

public class Assignee extends IssueField {

    public Assignee(String id, String label) {
        super(id, label);
    }

    public String getDefaultAssignee(Project project, ProjectComponent component) {
        return component != null && component.getLead() != null ? component.getLead() : project.getLeadUserName();
    }
}
