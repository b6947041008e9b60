// Stand-in for JIRA.
package com.atlassian.jira.issue.security;

public class IssueSecurityLevel {
    private Long id;

    public IssueSecurityLevel(Long id) { this.id = id; }
    public Long getId() { return id; }
}
