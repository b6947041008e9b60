// Stand-in for JIRA.
package com.atlassian.jira.workflow;

import com.atlassian.jira.project.Project;
import com.atlassian.jira.scheme.Scheme;

import java.util.Map;

public class WorkflowSchemeManager {
    private Map<Long, AssignableWorkflowScheme> projectSchemes;

    public WorkflowSchemeManager(Map<Long, AssignableWorkflowScheme> projectSchemes) { this.projectSchemes = projectSchemes; }
    /**
     * Unmapped projects give null, unlike JIRA, which returns the default scheme.
     */
    public AssignableWorkflowScheme getWorkflowSchemeObj(Project project) { return projectSchemes.get(project.getId()); }

    public Scheme getSchemeObject(Long id) {
        for (Scheme scheme : projectSchemes.values()) {
            if (scheme.getId().equals(id)) {
                return scheme;
            }
        }
        return null;
    }
}
