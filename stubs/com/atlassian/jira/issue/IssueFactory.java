// Stand-in for JIRA.
package com.atlassian.jira.issue;

public class IssueFactory {

    public MutableIssue getIssue() { return new MutableIssue(null); }

    public MutableIssue cloneIssue(Issue issue) {
        MutableIssue clone = new MutableIssue(issue.getId());
        clone.values.putAll(((MutableIssue) issue).values);
        return clone;
    }
}
