// Stand-in for JIRA.
package com.atlassian.jira.issue;

import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.label.Label;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.version.Version;

import java.sql.Timestamp;
import java.util.*;

/**
 * A class keeping every field in one insertion-ordered map; JIRA declares MutableIssue as an
 * interface.
 */
public class MutableIssue implements Issue {
    private Long id;
    final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public MutableIssue(Long id) { this.id = id; }
    public Long getId() { return id; }
    public void setExternalFieldValue(String fieldId, Object value) { values.put(fieldId, value); }
    public Project getProjectObject() { return (Project) values.get("project"); }
    public void setProjectObject(Project project) { values.put("project", project); }
    public IssueType getIssueType() { return (IssueType) values.get("issuetype"); }
    public void setIssueType(IssueType issueType) { values.put("issuetype", issueType); }
    public Long getSecurityLevelId() { return (Long) values.get("security"); }
    public void setSecurityLevelId(Long securityLevelId) { values.put("security", securityLevelId); }
    public void setParentId(Long parentId) { values.put("parent", parentId); }
    public void setSummary(String summary) { values.put("summary", summary); }
    public void setDescription(String description) { values.put("description", description); }
    public void setEnvironment(String environment) { values.put("environment", environment); }
    public void setDueDate(Timestamp dueDate) { values.put("duedate", dueDate); }
    public void setFixVersions(Collection<Version> versions) { values.put("fixVersions", versions); }
    public void setAffectedVersions(Collection<Version> versions) { values.put("versions", versions); }
    public void setResolutionId(String resolutionId) { values.put("resolution", resolutionId); }
    public void setLabels(Set<Label> labels) { values.put("labels", labels); }
    public void setCustomFieldValue(CustomField field, Object value) { values.put(field.getId(), value); }
    public String toString() { return "Issue " + id + " " + values; }
}
