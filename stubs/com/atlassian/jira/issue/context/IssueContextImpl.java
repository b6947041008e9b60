// Stand-in for JIRA.
package com.atlassian.jira.issue.context;

public class IssueContextImpl {
    /**
     * Both arguments are ignored here; JIRA's context keeps them.
     */
    public IssueContextImpl(Long projectId, String issueTypeId) { }
}
