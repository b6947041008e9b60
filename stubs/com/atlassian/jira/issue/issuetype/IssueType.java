// Stand-in for JIRA.
package com.atlassian.jira.issue.issuetype;

public class IssueType {
    private String id;
    private String name;
    private boolean subTask;

    public IssueType(String id, String name, boolean subTask) {
        this.id = id;
        this.name = name;
        this.subTask = subTask;
    }

    public String getId() { return id; }
    public boolean isSubTask() { return subTask; }
    public String toString() { return name; }
}
