// Stand-in for JIRA.
package com.atlassian.jira.issue.operation;

public class IssueOperations {
    public static final IssueOperations CREATE_ISSUE_OPERATION = new IssueOperations();
}
