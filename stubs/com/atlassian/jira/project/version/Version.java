// Stand-in for JIRA.
package com.atlassian.jira.project.version;

import java.util.Date;

public class Version {
    private Long id;
    private String name;
    private Date releaseDate;

    public Version(Long id, String name, Date releaseDate) {
        this.id = id;
        this.name = name;
        this.releaseDate = releaseDate;
    }

    public Long getId() { return id; }
    public Date getReleaseDate() { return releaseDate; }
    public String toString() { return name; }
}
