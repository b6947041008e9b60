/*
 * Fills in a new issue from parallel arrays of field ids and values, as submitted from a board.
 * getArgs is the entry point. It first supplies a default assignee when none is given or the value
 * is "0". It then calls, by reflection, a public setter named after each supported field id, or
 * setCustomField for custom fields, and records failures in the inherited errors map instead of
 * stopping. Each setter validates through the matching IssueField and writes onto getIssue().
 * After that, security is taken from the parent for a subtask, or else from the project default,
 * unless a setter has already set it.
 */
package com.rennotec.greenhopper.jira.util;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.fugue.Option;
import com.atlassian.greenhopper.customfield.CustomFieldUtil;
import com.atlassian.greenhopper.service.issue.IssueFieldManagerImpl;
import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.compatibility.bridge.issue.IssueHelperBridge;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.Issue;
import com.atlassian.jira.issue.IssueFactory;
import com.atlassian.jira.issue.IssueInputParameters;
import com.atlassian.jira.issue.IssueInputParametersImpl;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.context.ProjectContext;
import com.atlassian.jira.issue.customfields.CustomFieldType;
import com.atlassian.jira.issue.customfields.OperationContext;
import com.atlassian.jira.issue.customfields.OperationContextImpl;
import com.atlassian.jira.issue.customfields.impl.DateCFType;
import com.atlassian.jira.issue.customfields.impl.DateTimeCFType;
import com.atlassian.jira.issue.customfields.impl.FieldValidationException;
import com.atlassian.jira.issue.customfields.impl.LabelsCFType;
import com.atlassian.jira.issue.customfields.impl.MultiGroupCFType;
import com.atlassian.jira.issue.customfields.impl.MultiSelectCFType;
import com.atlassian.jira.issue.customfields.impl.MultiUserCFType;
import com.atlassian.jira.issue.customfields.impl.NumberCFType;
import com.atlassian.jira.issue.customfields.impl.ProjectCFType;
import com.atlassian.jira.issue.customfields.impl.SelectCFType;
import com.atlassian.jira.issue.customfields.impl.UserCFType;
import com.atlassian.jira.issue.customfields.impl.VersionCFType;
import com.atlassian.jira.issue.customfields.option.Options;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.fields.OrderableField;
import com.atlassian.jira.issue.fields.config.FieldConfig;
import com.atlassian.jira.issue.fields.layout.field.FieldLayout;
import com.atlassian.jira.issue.fields.layout.field.FieldLayoutItem;
import com.atlassian.jira.issue.fields.screen.FieldScreenRenderLayoutItem;
import com.atlassian.jira.issue.operation.IssueOperations;
import com.atlassian.jira.issue.security.IssueSecurityLevel;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.util.ErrorCollection;
import com.atlassian.jira.util.I18nHelper;
import com.atlassian.jira.util.SimpleErrorCollection;
import com.atlassian.jira.web.action.issue.IssueCreationHelperBean;
import com.rennotec.greenhopper.GreenHopperException;
import com.rennotec.greenhopper.jira.boards.issueviews.BoardIssue;
import com.rennotec.greenhopper.jira.fields.Assignee;
import com.rennotec.greenhopper.jira.fields.IssueField;
import com.rennotec.greenhopper.jira.fields.LabelField;

import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.ofbiz.core.entity.GenericValue;
import org.springframework.beans.factory.annotation.Autowired;

public class IssueCreationManager extends IssueManager {
    /**
     * Key under which getArgs stores a clone of the parent issue when a subtask is being created.
     */
    private static final String ORIGINAL_ISSUE_KEY = "originalissueobject";

    @Autowired
    private IssueHelperBridge issueHelperBridge;
    @Autowired
    private I18nHelper.BeanFactory i18nBeanFactory;
    @Autowired
    private IssueFactory issueFactory;

    /**
     * Set by every setSecurity call, even one with an empty value, so getArgs does not replace an
     * explicit choice with the project default. It is never reset, so it carries over if getArgs
     * runs again on the same instance.
     */
    private boolean securityLevelSet;

    public IssueCreationManager(BoardIssue boardIssue) {
        super(boardIssue);
    }

    /**
     * Returns the issue of the board issue's parent, so it needs a parent to exist.
     */
    public Issue getParent() {
        return boardIssue.getParent().getIssue();
    }

    /**
     * Returns a map holding the project key under "pkey" and the issue under "issue", plus the
     * cloned parent for subtasks. Per-field problems go to errors rather than being thrown, so the
     * caller must check errors after the call.
     */
    @Override
    public HashMap<String, Object> getArgs(String[] fields, String[] values) {
        HashMap<String, Object> args = new HashMap<String, Object>();
        // With null fields the map is returned empty: no "pkey" or "issue" entry, and no security
        // defaulting.
        if (fields == null) {
            return args;
        }
        try {
            // getMethod only finds public methods, so every field setter reached here must stay
            // public with the exact parameter types built below.
            Class cl = IssueCreationManager.class;
            int assigneeIndex = Arrays.asList(fields).indexOf(IssueFieldManagerImpl.assigneeField.getId());
            // && binds tighter than ||, so this reads "assignee absent, or assignee present with
            // value 0". For example, fields {"summary"} gets an assignee pair appended, while
            // {"assignee"} with {"0"} has its value replaced.
            if (assigneeIndex < 0 || assigneeIndex >= 0 && "0".equals(values[assigneeIndex])) {
               String[][] assigned = autoAssign(fields, values);
               fields = assigned[0];
               values = assigned[1];
            }
            for (int i = 0; i < fields.length; i++) {
                IssueField field = boardContext.getIssueFieldManager().getField(fields[i]);
                // Fields the field manager maps to notSupportedField are skipped without any
                // error.
                if (!field.equals(IssueFieldManagerImpl.notSupportedField)) {
                    // System setters take (value, boardIssue); setCustomField also takes the field
                    // id as a third String, because one method serves all custom fields.
                    Class[] par = new Class[field.isCustomField() ? 3 : 2];
                    par[0] = String.class;
                    par[1] = BoardIssue.class;
                    Object[] arglist = new Object[field.isCustomField() ? 3 : 2];
                    // values must be at least as long as fields, with no null entries. Otherwise
                    // the exception here falls outside the inner catch and aborts every remaining
                    // field through the outer "System Error: " catch.
                    arglist[0] = values[i].trim();
                    arglist[1] = boardIssue;
                    if (field.isCustomField()) {
                        par[2] = String.class;
                        arglist[2] = field.getId();
                    }
                    try {
                        Method mthd = cl.getMethod(getMethodName(field), par);
                        // A missing setter ends up in the catch below as NoSuchMethodException and
                        // is recorded under the field's label.
                        mthd.invoke(this, arglist);
                    } catch (Exception e) {
                        // Method.invoke wraps a setter's exception in InvocationTargetException,
                        // so the GreenHopperException has to be taken from the cause. Errors are
                        // keyed by id or label, so a later error with the same key overwrites an
                        // earlier one.
                        if (e.getCause() instanceof GreenHopperException) {
                            GreenHopperException exception = (GreenHopperException) e.getCause();
                            errors.put(exception.getId(), exception.getMessage());
                        } else {
                            String msg = e.getMessage();
                            msg = (msg != null && !msg.equals("")) ? msg : "Failed to set field";
                            errors.put(field.getLabel(), msg);
                            log.error(e);
                        }
                    }
                }
            }
            // in case of subtask creation
            if (boardIssue.isSubTask()) {
                // The parent is reloaded by id and cloned into args under ORIGINAL_ISSUE_KEY. Its
                // security level is then applied even if the caller supplied one, because this
                // call runs after all field setters. A null parent level passes null, which leaves
                // the level unchanged.
                getIssue().setParentId(boardIssue.getParent().getId());
                Issue issue = ComponentAccessor.getIssueManager().getIssueObject(boardIssue.getParent().getId());
                args.put(ORIGINAL_ISSUE_KEY, issueFactory.cloneIssue(issue));
                Long security = boardIssue.getParent().getIssue().getSecurityLevelId();
                setSecurity(security != null ? security.toString() : null, boardIssue);
            } else if (!securityLevelSet) {
                IssueSecurityLevel defaultSecurity = JiraUtil.getDefaultSecurity(boardIssue.getProject());
            	setSecurity(defaultSecurity != null ? "" + defaultSecurity.getId() : null, boardIssue);
            }
        } catch (Exception e) {
            // Catches failures outside the per-field handling, such as autoAssign errors, short
            // value arrays or subtask lookups. All of these share a single error key.
            errors.put("System Error: ", e.getMessage());
            log.error(e);
        }
        // These entries are added after the try, so they are present even when errors occurred.
        args.put("pkey", boardIssue.getProject().getKey());
        args.put("issue", boardIssue.getIssue());
        return args;
    }

    /**
     * Validation failures propagate to getArgs, which records them. The summary is only set once
     * validation passes.
     */
    public void setSummary(final String newValue, final BoardIssue boardIssue) throws Exception {
        IssueFieldManagerImpl.summaryField.validate(boardIssue, newValue);
        getIssue().setSummary(newValue);
    }

    /**
     * Sets the original estimate through the timetracking field. The raw value is placed under
     * "timetracking" as action parameters, and the field parses it into a values holder. It is
     * then validated in create-issue context, with the board user's i18n and the field's screen
     * renderer for this issue. The issue is only updated when no error was collected.
     */
    public void setTimeoriginalestimate(String newValue, BoardIssue boardIssue) throws Exception {
        IssueFieldManagerImpl.originalEstimateField.validate(boardIssue, newValue);
        Map<String, String[]> actionParams = new HashMap<String, String[]>();
        actionParams.put("timetracking", new String[] { newValue });
        IssueInputParameters parameters = new IssueInputParametersImpl(actionParams);
        // The holder must exist before populateFromParams, which fills it and whose content
        // validateParams and updateIssue then read.
        parameters.setFieldValuesHolder(new HashMap<>());
        OrderableField field = (OrderableField)JiraUtil.getFieldManager().getField("timetracking");
        field.populateFromParams(parameters.getFieldValuesHolder(), parameters.getActionParameters());
        ErrorCollection errors = new SimpleErrorCollection();        
        IssueCreationHelperBean issueCreationHelperBean = ComponentAccessor.getComponent(IssueCreationHelperBean.class);
        FieldScreenRenderLayoutItem renderer = issueCreationHelperBean.createFieldScreenRenderer(getIssue())
                .getFieldScreenRenderLayoutItem(field);
        OperationContext context = new OperationContextImpl(IssueOperations.CREATE_ISSUE_OPERATION, parameters.getFieldValuesHolder());
        field.validateParams(context, errors, i18nBeanFactory.getInstance(boardIssue.getBoardContext().getUser()), getIssue(), renderer);
        if (!errors.hasAnyErrors()) {
            FieldLayout layout = ComponentAccessor.getFieldLayoutManager().getFieldLayout(getIssue());
            field.updateIssue(layout.getFieldLayoutItem("timetracking"), getIssue(), parameters.getFieldValuesHolder());
        } else {
            // Only the first collected error message is passed on; the rest are discarded.
            throw new GreenHopperException(errors.getErrorMessages().iterator().next(), "Error creating the field");
        }
    }

    /**
     * Unlike summary, priority is written through the field's own updateIssue via
     * updateIssueField.
     */
    public void setPriority(final String newValue, final BoardIssue boardIssue) throws Exception {
        IssueFieldManagerImpl.priorityField.validate(boardIssue, newValue);
        updateIssueField(IssueFieldManagerImpl.priorityField.getId(), newValue, getIssue(), "gh.issue.priority");
    }

    /**
     * An empty value or "-1" means unassigned and is passed on as null. This setter runs no
     * validate call.
     */
    public void setAssignee(final String assignee, final BoardIssue boardIssue) throws Exception {
        String userName = (StringUtils.isEmpty(assignee) || assignee.equals("-1")) ? null : assignee;
        updateIssueField(IssueFieldManagerImpl.assigneeField.getId(), userName, getIssue(), "gh.issue.assignee");
    }

    /**
     * An empty value clears the due date. Any other value is parsed in the date-picker format and
     * stored as a Timestamp.
     */
    public void setDuedate(final String newValue, final BoardIssue boardIssue) throws Exception {
        IssueFieldManagerImpl.dueDateField.validate(boardIssue, newValue);
        getIssue()
            .setDueDate(StringUtils.isEmpty(newValue) ? null : new Timestamp(JiraUtil.getOutlookDate().parseDatePicker(newValue).getTime()));
    }

    public void setDescription(final String newValue, BoardIssue boardIssue) throws Exception {
        IssueFieldManagerImpl.descriptionField.validate(boardIssue, newValue);
        getIssue().setDescription(newValue);
    }

    public void setEnvironment(final String newValue, BoardIssue boardIssue) throws Exception {
        IssueFieldManagerImpl.environmentField.validate(boardIssue, newValue);
        getIssue().setEnvironment(newValue);
    }

    /**
     * The value is a version board id, not a version id. Every version id in that board's
     * hierarchy becomes a fix version.
     */
    public void setFixVersions(final String newValue, BoardIssue boardIssue) throws Exception {
        IssueFieldManagerImpl.fixForVersionField.validate(boardIssue, newValue);
        getIssue().setFixVersions(getFixVersions(newValue));
    }

    /**
     * The value is a comma-separated list of version ids, parsed by getAffectedVersions.
     */
    public void setVersions(final String newValue, BoardIssue boardIssue) throws Exception {
        IssueFieldManagerImpl.affectedVersionField.validate(boardIssue, newValue);
        getIssue().setAffectedVersions(getAffectedVersions(newValue));
    }

    /**
     * Validation sees "-1" as empty, but the raw value is still used as a component board id whose
     * hierarchy gives the components.
     */
    public void setComponents(final String newValue, BoardIssue boardIssue) throws Exception {
        IssueFieldManagerImpl.componentField.validate(boardIssue, newValue.equals("-1") ? "" : newValue);
        issueHelperBridge.setComponent(getIssue(), getComponents(newValue));
    }

    /**
     * A null or empty value leaves the issue's level untouched but still marks security as set. A
     * non-numeric value makes new Long throw a NumberFormatException.
     */
    public void setSecurity(final String newValue, BoardIssue boardIssue) throws Exception {
        IssueFieldManagerImpl.securityField.validate(boardIssue, newValue);
        if (!StringUtils.isEmpty(newValue)) {
            getIssue().setSecurityLevelId(new Long(newValue));
        }
        securityLevelSet = true;
    }

    /**
     * The resolution id is stored exactly as given.
     */
    public void setResolution(final String newValue, BoardIssue boardIssue) throws Exception {
        IssueFieldManagerImpl.resolutionField.validate(boardIssue, newValue);
        getIssue().setResolutionId(newValue);
    }

    /**
     * Labels are split on commas by LabelField.asSetofLabels.
     */
    public void setLabels(final String newValue, BoardIssue boardIssue) throws Exception {
        IssueFieldManagerImpl.labelField.validate(boardIssue, newValue);
        getIssue().setLabels(LabelField.asSetofLabels(newValue, ","));
    }

    /**
     * Converts the string into the object the custom field type stores. A blank value falls back
     * to the field's default for the board issue, or leaves the field unset when there is no
     * default. For other values, the first matching instanceof branch wins, and unmatched types
     * store the raw string.
     */
    public void setCustomField(final String newValue, BoardIssue boardIssue, String customFieldId) throws Exception {
        IssueField field = boardContext.getIssueFieldManager().getField(customFieldId);
        field.validate(boardIssue, newValue);
        CustomField cf = JiraUtil.getCustomField(customFieldId);
        // check values assigned to issue
        if (newValue == null || StringUtils.isBlank(newValue)) {
            if (cf.getDefaultValue(boardIssue.getIssue()) != null) {
                getIssue().setCustomFieldValue(cf, cf.getDefaultValue(boardIssue.getIssue()));
            }
        } else {
            CustomFieldType type = cf.getCustomFieldType();
            if (type instanceof DateCFType || type instanceof DateTimeCFType) {
                getIssue().setCustomFieldValue(cf, StringUtils.isEmpty(newValue) ? null : new Timestamp(JiraUtil.getOutlookDate().parseDatePicker(newValue).getTime()));
            } else if (type instanceof ProjectCFType) {
                GenericValue realValue = ((ProjectCFType) cf.getCustomFieldType()).getSingularObjectFromString(newValue);
                getIssue().setCustomFieldValue(cf, realValue);
            } else if (type instanceof VersionCFType) {
                // Version fields always store a list. A multiple field splits a comma-separated
                // list through asList, while a single field converts the whole value into a
                // one-element list.
                List realValue = new ArrayList();
                if (IssueFieldManagerImpl.isMultiple(cf.getCustomFieldType())) {
                    for (String versionId : this.asList(newValue)) {
                        realValue.add(cf.getCustomFieldType().getSingularObjectFromString(versionId));
                    }
                } else {
                    realValue.add(cf.getCustomFieldType().getSingularObjectFromString(newValue));
                }
                getIssue().setCustomFieldValue(cf, realValue);
            } else if (type instanceof UserCFType) {
                // An unknown user makes getSingularObjectFromString throw, so realValue stays
                // null. The failure is rethrown under the key "<field name>:" with
                // gh.error.usernotfound.
                ApplicationUser realValue = null;
                try {
                    realValue = ((UserCFType) cf.getCustomFieldType()).getSingularObjectFromString(newValue);
                    getIssue().setCustomFieldValue(cf, realValue);
                } catch (FieldValidationException e) {
                    if (!StringUtils.isEmpty(newValue) && realValue == null) {
                        throw new GreenHopperException(cf.getName() + ":", "gh.error.usernotfound");
                    }
                }
            } else if (type instanceof MultiUserCFType) {
                // One unknown name in the list fails the whole field, and nothing is stored for
                // it.
                List<ApplicationUser> realValue = new ArrayList<ApplicationUser>();
                try {
                    for (String userName : this.asList(newValue)) {
                        realValue.add(((MultiUserCFType) cf.getCustomFieldType()).getSingularObjectFromString(userName));
                    }
                    getIssue().setCustomFieldValue(cf, realValue);
                } catch (FieldValidationException e) {
                    e.printStackTrace();
                    if (!StringUtils.isEmpty(newValue)) {
                        throw new GreenHopperException(cf.getName() + ":", "gh.error.usernotfound");
                    }
                }
            } else if (type instanceof MultiGroupCFType){
                // Groups reuse the user-not-found message key when a name does not resolve.
                List<Group> realValue = new ArrayList<Group>();
                try {
                    for (String groupName : this.asList(newValue)) {
                        realValue.add(((MultiGroupCFType)cf.getCustomFieldType()).getSingularObjectFromString(groupName));
                    }
                    getIssue().setCustomFieldValue(cf, realValue);
                } catch (FieldValidationException e) {
                    if (!StringUtils.isEmpty(newValue)) {
                        throw new GreenHopperException(cf.getName() + ":", "gh.error.usernotfound");
                    }
                }
            } else if (type instanceof NumberCFType) {
                // A non-numeric value makes new Double throw, and getArgs records it under the
                // field label.
                getIssue().setCustomFieldValue(cf, new Double(newValue));
            } else if (type instanceof MultiSelectCFType) {
                // Option ids are matched against the options configured for this project and issue
                // type. Ids with no matching option are dropped without error, and an empty list
                // is stored when no config exists. For example, "10, 12" becomes ["10","12"], and
                // only options 10 and 12 are kept.
                Option<FieldConfig> config = JiraUtil.getConfig(boardIssue.getProject(), boardIssue.getIssueType().getId(), cf);
                MultiSelectCFType multiSelectType = (MultiSelectCFType) type;
                List<com.atlassian.jira.issue.customfields.option.Option> newValueOptions = new ArrayList<com.atlassian.jira.issue.customfields.option.Option>();
                Collection<String> optionIds = this.asList(newValue);
                if (!config.isEmpty()) {
                    Option<Options> customFieldTypeOptions = CustomFieldUtil.getCustomFieldTypeOptions(multiSelectType, config.get(), new ProjectContext(boardIssue
                            .getProject().getId()));
                    if (!customFieldTypeOptions.isEmpty()) {
                        Collection<com.atlassian.jira.issue.customfields.option.Option> options = customFieldTypeOptions.get();
                        for (com.atlassian.jira.issue.customfields.option.Option option : options) {
                            if (optionIds.contains(option.getOptionId().toString())) {
                                newValueOptions.add(option);
                            }
                        }
                    }
                }
                getIssue().setCustomFieldValue(cf, newValueOptions);
            } else if (type instanceof LabelsCFType) {
                getIssue().setCustomFieldValue(cf, LabelField.asSetofLabels(newValue, ","));
            } else if (type instanceof SelectCFType) {
                // Stores the first option whose id equals the whole value. When nothing matches or
                // there is no config, null is stored, which leaves the field empty.
                Option<FieldConfig> config = JiraUtil.getConfig(boardIssue.getProject(), boardIssue.getIssueType().getId(), cf);
                SelectCFType selectType = (SelectCFType) type;
                com.atlassian.jira.issue.customfields.option.Option newValueOption = null;
                if (!config.isEmpty()) {
                    Option<Options> customFieldTypeOptions = CustomFieldUtil.getCustomFieldTypeOptions(selectType, config.get(), new ProjectContext(boardIssue
                            .getProject().getId()));
                    if (!customFieldTypeOptions.isEmpty()) {
                        Collection<com.atlassian.jira.issue.customfields.option.Option> options = customFieldTypeOptions.get();
                        for (com.atlassian.jira.issue.customfields.option.Option option : options) {
                            if (option.getOptionId().toString().equals(newValue)) {
                                newValueOption = option;
                                break;
                            }
                        }
                    }
                }
                getIssue().setCustomFieldValue(cf, newValueOption);
            } else {
                getIssue().setCustomFieldValue(cf, newValue);
            }
        }
    }

    /**
     * An unknown reporter throws before anything is written to the issue.
     */
    public void setReporter(final String newValue, final BoardIssue boardIssue) throws Exception {
        ApplicationUser reporter = JiraUtil.getUser(newValue);
        if (reporter == null) {
            throw new GreenHopperException("gh.issue.reporter", "gh.error.issue.create.reporter");
        }
        issueHelperBridge.setReporter(getIssue(), JiraUtil.getUser(newValue));
    }

    /**
     * Resolves every version id in the named version board's hierarchy, in hierarchy order.
     */
    private List<Version> getFixVersions(String selectedBoardId) {
        List<Version> versions = new ArrayList<Version>();
        for (Long id : boardContext.getVersionBoard(selectedBoardId).getHierarchy()) {
            versions.add(JiraUtil.getVersion(id));
        }
        return versions;
    }

    /**
     * Loads each component in the component board's hierarchy as the board's user.
     */
    private List<ProjectComponent> getComponents(String selectedBoardId) {
        List<ProjectComponent> components = new ArrayList<ProjectComponent>();
        for (Long id : boardContext.getComponentBoard(selectedBoardId).getHierarchy()) {
            components.add(JiraUtil.getComponent(boardIssue.getBoardContext().getUser(),id));
        }
        return components;
    }

    /**
     * Capitalises the first letter of the field id with a fixed locale, so the result does not
     * depend on the server locale. For example, "fixVersions" becomes "setFixVersions" and
     * "duedate" becomes "setDuedate".
     */
    private String getMethodName(IssueField field) {
        return field.isCustomField() ? "setCustomField" : "set" + field.getId().substring(0, 1).toUpperCase(Locale.US) + field.getId().substring(1);
    }
    
    /**
     * Builds a one-entry values holder {fieldId: value} and lets the system field apply it, using
     * the layout item for this issue.
     */
    private void updateIssueField(String property, String value, MutableIssue issue, String label) throws GreenHopperException {
        OrderableField field = (OrderableField) ComponentAccessor.getFieldManager().getField(property);
        FieldLayoutItem fieldLayoutItem = ComponentAccessor.getFieldLayoutManager().getFieldLayout(issue).getFieldLayoutItem(property);                 
        field.updateIssue(fieldLayoutItem, issue, toParams(property, value));
    }
    
    /**
     * Repeats the assignee check from getArgs. It picks the project's default assignee, taking the
     * chosen component into account when one is given. A missing assignee is appended as a new
     * pair, while a "0" value is overwritten in place in the caller's values array. Both arrays
     * are returned because appending may produce new arrays.
     */
    private String[][] autoAssign(String[] fields, String[] values) {
        Assignee assigneeField = (Assignee) IssueFieldManagerImpl.assigneeField;
        int assigneeIndex = Arrays.asList(fields).indexOf(assigneeField.getId());
        if (assigneeIndex < 0 || assigneeIndex >= 0 && "0".equals(values[assigneeIndex])) {
            String assignee = "";
            ProjectComponent component = null;
            int componentIndex = Arrays.asList(fields).indexOf(IssueFieldManagerImpl.componentField.getId());
            if (componentIndex >= 0) {
                // A non-empty component value must be a numeric component id, or Long.valueOf
                // throws.
                component = (!StringUtils.isEmpty(values[componentIndex])) ? JiraUtil.getComponent(boardIssue.getBoardContext().getUser(), Long.valueOf(values[componentIndex])) : null; 
            }
            assignee = assigneeField.getDefaultAssignee(boardIssue.getProject(), component);
            if (assigneeIndex < 0) {
                fields = ToolBox.addToArray(fields, "assignee");
                values = ToolBox.addToArray(values, assignee);
            } else {
                values[assigneeIndex] =  assignee;
            }
        }
        return new String[][] { fields, values };
    }
    
    /**
     * Splits on commas, trims each part and drops blank parts. For example, " a, ,b " becomes
     * ["a","b"].
     */
    private Collection<String> asList(String splitableValues) {
        List<String> valueList = new ArrayList<String>();
        for (String value : Arrays.asList(splitableValues.split(","))) {
            if (!value.trim().equals("")) {
                valueList.add(value.trim());
            } 
        }
        return valueList;
    }
    
    /**
     * Splits on commas and skips empty parts without trimming, so each part must be a plain
     * numeric id. For example, "3,,4" gives versions 3 and 4, and an empty input gives an empty
     * list.
     */
    private Collection<Version> getAffectedVersions(String versionIds) {
        List<Version> versions = new ArrayList<Version>();
        for (String id : Arrays.asList(versionIds.split(","))) {
            if (!id.equals("")) {
                versions.add(JiraUtil.getVersion(new Long(id)));
            } 
        }
        return versions;
    }
    
    /**
     * Wraps a single key/value pair in the raw Map form that updateIssue receives as its values
     * holder.
     */
    private static Map toParams(String key, String name) {
        Map params = new HashMap();
        params.put(key, name);
        return params;
    }
 
}
