// Stand-in for JIRA.
package com.atlassian.jira.issue.fields.layout.field;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.project.Project;

public class FieldLayoutManager {
    private FieldLayout defaultLayout;

    public FieldLayoutManager(FieldLayout defaultLayout) { this.defaultLayout = defaultLayout; }
    /**
     * Arguments are ignored here; JIRA picks the layout per project scheme.
     */
    public FieldLayout getFieldLayout(Issue issue) { return defaultLayout; }
    public FieldLayout getFieldLayout(Project project, String issueTypeId) { return defaultLayout; }
}
