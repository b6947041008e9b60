/*
 * Static shortcuts to JIRA services, most of them looked up through ComponentAccessor by class on
 * every call. Besides plain lookups, it builds field-config contexts for a project and issue type,
 * or the global context, and scans all custom fields for those whose type is an instance of a
 * given class.
 */
package com.rennotec.greenhopper.jira.util;

import com.atlassian.fugue.Option;
import com.atlassian.jira.bc.project.component.*;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.CustomFieldManager;
import com.atlassian.jira.issue.context.IssueContextImpl;
import com.atlassian.jira.issue.customfields.SortableCustomField;
import com.atlassian.jira.issue.customfields.impl.*;
import com.atlassian.jira.issue.fields.*;
import com.atlassian.jira.issue.fields.config.FieldConfig;
import com.atlassian.jira.issue.fields.config.manager.FieldConfigSchemeManager;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.security.*;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.version.*;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.jira.web.util.OutlookDate;
import com.rennotec.greenhopper.jira.configurations.GreenHopperService;

import java.util.*;

public class JiraUtil {

    public static GreenHopperService getGreenHopperService() {
        return ComponentAccessor.getComponent(GreenHopperService.class);
    }

    public static IssueSecurityLevel getDefaultSecurity(Project project) {
        return ComponentAccessor.getComponent(IssueSecurityLevelManager.class).getDefaultSecurityLevel(project);
    }

    public static FieldManager getFieldManager() {
        return ComponentAccessor.getFieldManager();
    }

    public static OutlookDate getOutlookDate() {
        return new OutlookDate();
    }

    /**
     * Returns whatever the custom field manager finds for the id; IssueFieldManagerImpl treats a
     * null result here as an unsupported field.
     */
    public static CustomField getCustomField(String id) {
        return ComponentAccessor.getComponent(CustomFieldManager.class).getCustomFieldObject(id);
    }

    public static ApplicationUser getUser(String name) {
        return ComponentAccessor.getComponent(UserManager.class).getUserByName(name);
    }

    public static Version getVersion(Long id) {
        return ComponentAccessor.getComponent(VersionManager.class).getVersion(id);
    }

    public static ProjectComponent getComponent(ApplicationUser user, Long id) {
        // The result depends only on the id.
        return ComponentAccessor.getComponent(ProjectComponentManager.class).find(id);
    }

    public static List<IssueType> getIssueTypes(Project project) {
        // Copies the project's issue types into a new list, so callers may modify it.
        return new ArrayList<IssueType>(project.getIssueTypes());
    }

    public static List<String> getIssueTypeIds(Project project) {
        // Ids come in the order in which the project returns its issue types.
        List<String> ids = new ArrayList<String>();
        for (IssueType issueType : project.getIssueTypes()) {
            ids.add(issueType.getId());
        }
        return ids;
    }

    public static FieldConfigSchemeManager getFieldConfigSchemeManager() {
        return ComponentAccessor.getComponent(FieldConfigSchemeManager.class);
    }

    public static Option<FieldConfig> getConfig(Project project, String issueTypeId, CustomField field) {
        // An empty Option means no configuration is relevant for this project id and issue type.
        return Option.option(getFieldConfigSchemeManager().getRelevantConfig(new IssueContextImpl(project.getId(), issueTypeId), field));
    }

    public static Option<FieldConfig> getGlobalConfig(CustomField field) {
        // A null project and a null issue type form the global context.
        return Option.option(getFieldConfigSchemeManager().getRelevantConfig(new IssueContextImpl(null, null), field));
    }

    public static List<CustomField> getMultiSelectField(Project project) {
        // Scans every custom field in the instance, so the result is the same for any project.
        return getCustomFields(MultiSelectCFType.class);
    }

    public static List<CustomField> getSortableCustomField(Project project) {
        return getCustomFields(SortableCustomField.class);
    }

    public static List<CustomField> getNumberCFTypeFields(Project project) {
        return getCustomFields(NumberCFType.class);
    }

    /**
     * isInstance also matches subclasses and implementations, so the interface SortableCustomField
     * picks up every type that implements it; fields keep the manager's order.
     */
    private static List<CustomField> getCustomFields(Class<?> type) {
        List<CustomField> fields = new ArrayList<CustomField>();
        for (CustomField field : ComponentAccessor.getComponent(CustomFieldManager.class).getCustomFieldObjects()) {
            if (type.isInstance(field.getCustomFieldType())) {
                fields.add(field);
            }
        }
        return fields;
    }
}
