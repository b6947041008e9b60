// Stand-in for Crowd.
package com.atlassian.crowd.embedded.api;

public class Group {
    private String name;

    public Group(String name) { this.name = name; }
    public String getName() { return name; }
    public String toString() { return name; }
}
