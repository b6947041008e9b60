// Stand-in for JIRA.
package com.atlassian.jira.issue.label;

public class Label {
    private String label;

    public Label(String label) { this.label = label; }
    public String toString() { return label; }
}
