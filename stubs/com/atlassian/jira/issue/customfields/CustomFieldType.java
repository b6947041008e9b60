// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields;

/**
 * A class taking a string key in init; JIRA's interface takes a module descriptor.
 */
public class CustomFieldType {
    private String key;

    public void init(String key) { this.key = key; }
    public String getKey() { return key; }
    public Object getSingularObjectFromString(String value) { return value; }
}
