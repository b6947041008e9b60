// Stand-in for JIRA.
package com.atlassian.jira.user;

public class ApplicationUser {
    private String name;

    public ApplicationUser(String name) { this.name = name; }
    public String getName() { return name; }
    public String toString() { return name; }
}
