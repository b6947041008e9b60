// Stand-in for JIRA.
package com.atlassian.jira.bc.project.component;

public class ProjectComponent {
    private Long id;
    private String name;
    private String lead;

    public ProjectComponent(Long id, String name, String lead) {
        this.id = id;
        this.name = name;
        this.lead = lead;
    }

    public Long getId() { return id; }
    public String getLead() { return lead; }
    public String toString() { return name; }
}
