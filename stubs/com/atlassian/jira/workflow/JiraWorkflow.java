// Stand-in for JIRA.
package com.atlassian.jira.workflow;

import com.atlassian.jira.issue.status.Status;

import java.util.*;

public class JiraWorkflow {
    private String name;
    private Status[] statuses;

    public JiraWorkflow(String name, Status... statuses) {
        this.name = name;
        this.statuses = statuses;
    }

    public List<Status> getLinkedStatusObjects() { return Arrays.asList(statuses); }
    public String toString() { return name; }
}
