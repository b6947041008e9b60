// Stand-in for JIRA.
package com.atlassian.jira.web.action.issue;

import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.fields.screen.FieldScreenRenderer;

public class IssueCreationHelperBean {

    /**
     * Ignores the issue; JIRA builds the renderer from it.
     */
    public FieldScreenRenderer createFieldScreenRenderer(Issue issue) { return new FieldScreenRenderer(); }
}
