// Stand-in for JIRA.
package com.atlassian.jira.bc.project.component;

public class ProjectComponentManager {
    private ProjectComponent[] components;

    public ProjectComponentManager(ProjectComponent... components) { this.components = components; }

    public ProjectComponent find(Long id) {
        for (ProjectComponent component : components) {
            if (component.getId().equals(id)) {
                return component;
            }
        }
        // Unknown ids give null here, unlike JIRA, which throws EntityNotFoundException.
        return null;
    }
}
