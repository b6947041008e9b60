// Stand-in for JIRA.
package com.atlassian.jira.project.version;

public class VersionManager {
    private Version[] versions;

    public VersionManager(Version... versions) { this.versions = versions; }

    public Version getVersion(Long id) {
        for (Version version : versions) {
            if (version.getId().equals(id)) {
                return version;
            }
        }
        return null;
    }
}
