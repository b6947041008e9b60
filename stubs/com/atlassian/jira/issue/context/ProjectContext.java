// Stand-in for JIRA.
package com.atlassian.jira.issue.context;

public class ProjectContext {
    /**
     * The project id is ignored, unlike JIRA, which keeps it.
     */
    public ProjectContext(Long projectId) { }
}
