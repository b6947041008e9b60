// Stand-in for JIRA.
package com.atlassian.jira.project;

import com.atlassian.jira.issue.issuetype.IssueType;

import java.util.*;

public class Project {
    private Long id;
    private String key;
    private String leadUserName;
    private IssueType[] issueTypes;

    public Project(Long id, String key, String leadUserName, IssueType... issueTypes) {
        this.id = id;
        this.key = key;
        this.leadUserName = leadUserName;
        this.issueTypes = issueTypes;
    }

    public Long getId() { return id; }
    public String getKey() { return key; }
    public String getLeadUserName() { return leadUserName; }
    public Collection<IssueType> getIssueTypes() { return Arrays.asList(issueTypes); }
    public String toString() { return key; }
}
