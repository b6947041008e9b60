// Stand-in for JIRA.
package com.atlassian.jira.issue.status;

public class Status {
    private String id;
    private String name;
    private Long sequence;

    public Status(String id, String name, Long sequence) {
        this.id = id;
        this.name = name;
        this.sequence = sequence;
    }

    public String getId() { return id; }
    public Long getSequence() { return sequence; }
    public String toString() { return name; }
}
