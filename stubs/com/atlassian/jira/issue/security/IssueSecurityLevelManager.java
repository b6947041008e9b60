// Stand-in for JIRA.
package com.atlassian.jira.issue.security;

import com.atlassian.jira.project.Project;

import java.util.Map;

public class IssueSecurityLevelManager {
    private Map<Long, IssueSecurityLevel> defaultLevels;

    public IssueSecurityLevelManager(Map<Long, IssueSecurityLevel> defaultLevels) { this.defaultLevels = defaultLevels; }
    public IssueSecurityLevel getDefaultSecurityLevel(Project project) { return defaultLevels.get(project.getId()); }
}
