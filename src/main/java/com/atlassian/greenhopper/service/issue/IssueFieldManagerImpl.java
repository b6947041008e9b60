/*
 * Resolves field ids to IssueField objects. System fields are registered in a static map while the
 * class loads, and any other id is looked up as a JIRA custom field. Unknown ids get the shared
 * notSupportedField sentinel, which callers compare against to filter them out.
 */
package com.atlassian.greenhopper.service.issue;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.customfields.CustomFieldType;
import com.atlassian.jira.issue.customfields.impl.*;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.project.Project;
import com.rennotec.greenhopper.jira.fields.*;
import com.rennotec.greenhopper.jira.util.JiraUtil;

import java.util.*;

public class IssueFieldManagerImpl implements IssueFieldManager {
    /**
     * This map must stay declared above the field constants, because static initializers run in
     * source order and each field(...) call puts into it.
     */
    private static final Map<String, IssueField> systemFields = new HashMap<String, IssueField>();
    public static final String GLOBAL_RANK_KEY = "com.rennotec.greenhopper.jira:gh-global-rank";
    public static final String MULTI_VERSION_KEY = "com.atlassian.jira.plugin.system.customfieldtypes:multiversion";

    public static final IssueField summaryField = field("summary");
    public static final IssueField originalEstimateField = field("timeoriginalestimate");
    public static final IssueField priorityField = field("priority");
    public static final IssueField assigneeField = field(new Assignee("assignee", "gh.issue.assignee"));
    public static final IssueField dueDateField = field("duedate");
    public static final IssueField descriptionField = field("description");
    public static final IssueField environmentField = field("environment");
    public static final IssueField fixForVersionField = field("fixVersions");
    public static final IssueField affectedVersionField = field("versions");
    public static final IssueField componentField = field("components");
    public static final IssueField securityField = field("security");
    public static final IssueField resolutionField = field("resolution");
    public static final IssueField labelField = field(new LabelField("labels", "gh.issue.labels"));
    public static final IssueField reporterField = field("reporter");
    /**
     * This sentinel is not registered in systemFields, and its label is null.
     */
    public static final IssueField notSupportedField = new IssueField("notsupported", null);

    public IssueField getField(String fieldId) {
        if (systemFields.containsKey(fieldId)) {
            return systemFields.get(fieldId);
        }
        CustomField customField = JiraUtil.getCustomField(fieldId);
        if (customField == null) {
            return notSupportedField;
        }
        // Global rank custom fields get a GlobalRankField and all others a CustomIssueField. A new
        // wrapper is built on each call, but it equals earlier ones because IssueField compares by
        // id.
        return GLOBAL_RANK_KEY.equals(customField.getCustomFieldType().getKey()) ? new GlobalRankField(customField) : new CustomIssueField(customField);
    }

    public boolean isHidden(Project project, String issueTypeId, String fieldId) {
        return ComponentAccessor.getFieldLayoutManager().getFieldLayout(project, issueTypeId).isFieldHidden(fieldId);
    }

    public static boolean isMultiple(CustomFieldType type) {
        // && binds tighter than ||, so only a VersionCFType must also carry the multiversion key;
        // the other four types count as multiple whatever their key.
        return type instanceof MultiSelectCFType || type instanceof MultiUserCFType || type instanceof MultiGroupCFType
                || type instanceof LabelsCFType || type instanceof VersionCFType && MULTI_VERSION_KEY.equals(type.getKey());
    }

    private static IssueField field(String id) {
        // The label key is built from the id, e.g. "duedate" gives "gh.issue.duedate".
        return field(new IssueField(id, "gh.issue." + id));
    }

    private static IssueField field(IssueField field) {
        // Entries are keyed by id, so a repeated id would replace the earlier entry.
        systemFields.put(field.getId(), field);
        return field;
    }
}
