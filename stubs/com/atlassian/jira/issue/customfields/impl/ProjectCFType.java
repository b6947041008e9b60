// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields.impl;

import com.atlassian.jira.issue.customfields.CustomFieldType;
import com.atlassian.jira.project.Project;

import org.ofbiz.core.entity.GenericValue;

public class ProjectCFType extends CustomFieldType {
    private Project[] projects;

    public ProjectCFType(Project... projects) { this.projects = projects; }

    /**
     * Knows only constructor projects and fills only their key, unlike JIRA's project lookup.
     */
    public GenericValue getSingularObjectFromString(String id) {
        for (Project project : projects) {
            if (project.getId().toString().equals(id)) {
                GenericValue value = new GenericValue();
                value.put("key", project.getKey());
                return value;
            }
        }
        throw new FieldValidationException(id);
    }
}
