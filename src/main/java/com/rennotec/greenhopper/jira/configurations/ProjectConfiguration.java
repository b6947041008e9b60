/*
 * Adapts a shared board configuration to one Jira project, keeping per-project overrides in the
 * inherited data storage under plain property names. Anything not overridden is read from a base
 * template configuration, which falls back to "GH" when none is stored. The class also gathers
 * project metadata for settings screens: issue types, candidate custom fields for flag, ranking
 * and watched groups, workflow statuses, and burndown start and end dates stored per version.
 * Changing the base template drops the stored overrides and resets the layouts, and save evicts
 * this project's cached configuration.
 */
package com.rennotec.greenhopper.jira.configurations;

import com.atlassian.greenhopper.customfield.CustomFieldUtil;
import com.atlassian.greenhopper.service.issue.IssueFieldManager;
import com.atlassian.greenhopper.service.issue.IssueFieldManagerImpl;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.context.IssueContextImpl;
import com.atlassian.jira.issue.context.ProjectContext;
import com.atlassian.jira.issue.customfields.impl.MultiSelectCFType;
import com.atlassian.jira.issue.customfields.option.Option;
import com.atlassian.jira.issue.customfields.option.Options;
import com.atlassian.jira.issue.fields.CustomField;
import com.atlassian.jira.issue.fields.config.FieldConfig;
import com.atlassian.jira.issue.fields.config.manager.FieldConfigSchemeManager;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.status.Status;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.version.Version;
import com.atlassian.jira.workflow.AssignableWorkflowScheme;
import com.atlassian.jira.workflow.JiraWorkflow;
import com.atlassian.jira.workflow.WorkflowManager;
import com.atlassian.jira.workflow.WorkflowSchemeManager;
import com.rennotec.greenhopper.GreenHopperException;
import com.rennotec.greenhopper.charts.GHChartUtil;
import com.rennotec.greenhopper.jira.boards.stats.DefaultWatchedField;
import com.rennotec.greenhopper.jira.boards.stats.WatchedField;
import com.rennotec.greenhopper.jira.configurations.layout.CardLayouts;
import com.rennotec.greenhopper.jira.configurations.layout.ListLayouts;
import com.rennotec.greenhopper.jira.configurations.layout.SummaryLayouts;
import com.rennotec.greenhopper.jira.fields.CustomIssueField;
import com.rennotec.greenhopper.jira.fields.GlobalRankField;
import com.rennotec.greenhopper.jira.fields.IssueField;
import com.rennotec.greenhopper.jira.util.JiraUtil;
import com.rennotec.greenhopper.jira.util.comparator.StatusComparator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ProjectConfiguration extends AbstractConfiguration {

	public static final String BURNDOWN_START_DATE = "BURNDOWN_START_DATE"; //$NON-NLS-1$
	public static final String BURNDOWN_END_DATE = "BURNDOWN_END_DATE"; //$NON-NLS-1$
    /**
     * Returned by getDefaultVersionId as the "no version chosen" id.
     */
    private static final long DEFAULT_VERSION = -1;
	
	private final Project project;

    private IssueFieldManager issueFieldManager;

    public ProjectConfiguration(Project project, IssueFieldManager issueFieldManager) {

		// The empty name passed up is unused here; identity comes from getEntityId and
		// getUniqueIdentifier, both built from the project id.
		super("");
		this.project = project;
        this.issueFieldManager = issueFieldManager;
    }

    public Long getDefaultVersionId() {

        return DEFAULT_VERSION;
    }

    public Project getProject() {
		
		return project;
	}
	
	/**
	 * Reads the stored BASE_CONFIGURATION name; if the service has no configuration by that name,
	 * or none is stored, switches to "GH", records it as the base and saves, so later calls find
	 * it without writing again.
	 */
	public Configuration getFallBackConfiguration() {

		Configuration fallBack = getGreenHopperService().getConfiguration((String)getDataStorage().get(getPropertyKey("BASE_CONFIGURATION"))); //$NON-NLS-1$
		if (fallBack == null) {
			fallBack = getGreenHopperService().getConfiguration("GH"); //$NON-NLS-1$
			setBaseTemplate("GH");//$NON-NLS-1$
			save();
		}
		return fallBack;
	}

	public Configuration getDefaultConfiguration() {
		return getGreenHopperService().getConfiguration("GH"); //$NON-NLS-1$
	}
	
	/**
	 * Removes the project's own ranking, flag, card colour and auto-assign overrides so the new
	 * template's values show through, then resets the three layouts. Nothing here calls save.
	 */
	public void changeBaseTemplate(String baseTemplate) {

		setBaseTemplate(baseTemplate);
		
		getDataStorage().remove(getPropertyKey("RANNKING_FIELDS")); //$NON-NLS-1$
		getDataStorage().remove(getPropertyKey("FLAG_FIELD")); //$NON-NLS-1$
		getDataStorage().remove(getPropertyKey("FLAG_VALUE")); //$NON-NLS-1$
		getDataStorage().remove(getPropertyKey("CARD_COLORS")); //$NON-NLS-1$
		getDataStorage().remove(getPropertyKey("AUTO_ASSIGN")); //$NON-NLS-1$
		
		new CardLayouts(this, issueFieldManager).reset();
		new ListLayouts(this, issueFieldManager).reset();
		new SummaryLayouts(this, issueFieldManager).reset();
	}

	public Collection<IssueType> getAllIssueTypes() {

		return JiraUtil.getIssueTypes(project);
	}

	public Collection<String> getAllIssueTypeIds() {

		return JiraUtil.getIssueTypeIds(project);
	}

	/**
	 * Linear search of the project's issue types; an id that matches none yields false, not an
	 * error.
	 */
	public boolean isSubtaskType(String typeId) {
		
		List<IssueType> types = (List<IssueType>) JiraUtil.getIssueTypes(project);
		for (IssueType issueType : types) {

			if (issueType.getId().equals(typeId)) {

				return issueType.isSubTask();
			}
		}
		return false;
	}
	
    /**
     * Keys are "BURNDOWN_START_DATE_" plus the version id, e.g. version 10100 is stored under
     * "BURNDOWN_START_DATE_10100". A stored value is moved back to the start of its day; with no
     * stored value the result is null.
     */
    public Date getVersionStartDate(Version version) {
        
    	if (version == null) {
            return null;
        }

        Long dateInMillsec = (Long) getDataStorage().get(BURNDOWN_START_DATE + "_" + version.getId()); //$NON-NLS-1$
        return (dateInMillsec != null) ? GHChartUtil.startOfDay(new Date(dateInMillsec)).getTime() : null;
    }

    /**
     * version must be non-null because its id builds the key; a null date deletes the stored value
     * instead of storing one.
     */
    public void setVersionStartDate(Version version, Date startDate) {

        if (startDate == null) {
            getDataStorage().remove(BURNDOWN_START_DATE + "_" + version.getId()); //$NON-NLS-1$
        } else {	
            getDataStorage().put(BURNDOWN_START_DATE + "_" + version.getId(), startDate.getTime());		 //$NON-NLS-1$
        }
    }

    /**
     * Unlike the start date, a stored end date is returned as stored, not moved to the start of
     * its day, and a missing one falls back to the version's release date, which may itself be
     * null.
     */
    public Date getVersionEndDate(Version version) {

    	if (version == null) {
            return null;
        }

        Long dateInMillsec = (Long) getDataStorage().get(BURNDOWN_END_DATE + "_" + version.getId()); //$NON-NLS-1$
        return (dateInMillsec != null) ? new Date(dateInMillsec) : version.getReleaseDate();
    }

    public void setVersionEndDate(Version version, Date endDate) {

        if (endDate == null) {
            getDataStorage().remove(BURNDOWN_END_DATE + "_" + version.getId()); //$NON-NLS-1$
        } else {
            getDataStorage().put(BURNDOWN_END_DATE + "_" + version.getId(), endDate.getTime());		  //$NON-NLS-1$
        }
    }
	
	/**
	 * Merges the base template's watched fields for this project with the fields stored for this
	 * board type. Each stored field is cast to CustomIssueField and wrapped, and the HashSet
	 * merges wrappers that compare equal.
	 */
	public Set<WatchedField> getWatchedFieldsFor(String boardType, IssueFieldManager issueFieldManager) {

		Set<WatchedField> watchedFields = new HashSet<WatchedField>();
		watchedFields.addAll(getFallBackConfiguration().getWatchedFieldsFor(project, issueFieldManager));
		Set<IssueField> issueFields = getStoredFields(boardType, "WATCHED_FIELDS", issueFieldManager); //$NON-NLS-1$

		for (IssueField issueField : issueFields) {
			
			watchedFields.add(new DefaultWatchedField((CustomIssueField)issueField));
		}
		return watchedFields;
	}

	
	/**
	 * Same merge as the board-type overload, but reads the fields stored under an empty board
	 * type. The project argument is only passed on to the base template.
	 */
	public Set<WatchedField> getWatchedFieldsFor(Project project, IssueFieldManager issueFieldManager) {

		Set<WatchedField> watchedFields = new HashSet<WatchedField>();
		watchedFields.addAll(getFallBackConfiguration().getWatchedFieldsFor(project, issueFieldManager));
		Set<IssueField> issueFields = getStoredFields("", "WATCHED_FIELDS", issueFieldManager); //$NON-NLS-1$ //$NON-NLS-2$

		for (IssueField issueField : issueFields) {
			
			watchedFields.add(new DefaultWatchedField((CustomIssueField)issueField));
		}
		return watchedFields;
	}
	
	/**
	 * Unsupported field ids are dropped silently, so the call succeeds without storing anything.
	 */
	public void addWatchedField(String boardType, String fieldId, IssueFieldManager issueFieldManager)throws GreenHopperException {

		IssueField issueField = issueFieldManager.getField(fieldId);
		if (!issueField.equals(IssueFieldManagerImpl.notSupportedField)) {
			storeField(boardType, "WATCHED_FIELDS", fieldId); //$NON-NLS-1$
		}	
	}

	public String getPropertyKey(String name) {

		return name;
	}
	
	/**
	 * Yields an empty set when the field has no applicable config or the config has no options.
	 * The field's type is cast to MultiSelectCFType, and options are read in this project's
	 * context.
	 */
	public Set<Option> getAllAvailableFlagValues(CustomIssueField field) {

		Set<Option> values = new HashSet<Option>();
		
		com.atlassian.fugue.Option<FieldConfig> fieldConfig = getFlagFieldConfig(field.getCustomField());
		
		if (!fieldConfig.isEmpty()) {
			
			com.atlassian.fugue.Option<Options> customFieldTypeOptions =
				CustomFieldUtil.getCustomFieldTypeOptions(
					(MultiSelectCFType)field.getCustomField().getCustomFieldType(),
					fieldConfig.get(),
					new ProjectContext(project.getId()));
			
			if (!customFieldTypeOptions.isEmpty()) {

				Collection<Option> options = customFieldTypeOptions.get();
				for (Option option : options) {
					values.add(option); 
				}
			}
		}
		return values;
	}

	/**
	 * Takes the config of the first issue type in the project for which the scheme manager finds
	 * one; if none does, it falls back to the field's global config.
	 */
	private com.atlassian.fugue.Option<FieldConfig> getFlagFieldConfig(CustomField field) {

		Collection<String> issueTypes = getAllIssueTypeIds();
        FieldConfigSchemeManager schemeManager = JiraUtil.getFieldConfigSchemeManager();
        for (String issueTypeId : issueTypes) {

            FieldConfig fieldConfig = schemeManager.getRelevantConfig(new IssueContextImpl(getProject().getId(), issueTypeId), field);
            if (fieldConfig != null) {
                return com.atlassian.fugue.Option.some(fieldConfig);
            }
        }
		return JiraUtil.getGlobalConfig(field);
	}

	/**
	 * Lists fields that could be added to the group: multi-select fields for FLAG_FIELD,
	 * global-rank fields not yet registered for RANNKING_FIELDS, and number fields not yet watched
	 * for WATCHED_FIELDS. Any other group name returns an empty set.
	 */
	public Set<IssueField> getAllAvailableFieldsFor(String boardType, String group, IssueFieldManager issueFieldManager) {

		Set<IssueField> fields = new HashSet<IssueField>();

		if (group.equals("FLAG_FIELD")) { //$NON-NLS-1$

			for (CustomField field : JiraUtil.getMultiSelectField(project)) {
				fields.add(issueFieldManager.getField(field.getId()));
			}
		} else if (group.equals("RANNKING_FIELDS")) { //$NON-NLS-1$
			
			Set<IssueField> registeredFields = getRankingFields(issueFieldManager);

			for (CustomField field : JiraUtil.getSortableCustomField(project)) {

				IssueField issueField = issueFieldManager.getField(field.getId());
				
				if (!issueField.equals(IssueFieldManagerImpl.notSupportedField)) {
					if ((issueField instanceof GlobalRankField) && (!registeredFields.contains(issueField))) {
						fields.add(issueField);
					}
				}
			}
		} else if (group.equals("WATCHED_FIELDS")) { //$NON-NLS-1$

			Set<WatchedField> registeredFields = getWatchedFieldsFor(boardType, issueFieldManager);

			for (CustomField field : JiraUtil.getNumberCFTypeFields(project)) {
				IssueField issueField = issueFieldManager.getField(field.getId());

				// The candidate is wrapped so the contains check compares it the same way
				// getWatchedFieldsFor stored it.
				if (!(issueField instanceof GlobalRankField) && (!registeredFields.contains(new DefaultWatchedField((CustomIssueField)issueField)))) {
					fields.add(issueField);
				}
			}
		}

		return fields;
	}

	/**
	 * Maps each status used by the project's workflow scheme to every workflow that links it,
	 * ordered by StatusComparator. A failure anywhere returns an empty, unsorted map instead of
	 * throwing.
	 */
	public Map<Status, List<JiraWorkflow>> getAllWorkflowStatuses() {
		
		try {
	        WorkflowManager workflowManager = ComponentAccessor.getWorkflowManager();
	        WorkflowSchemeManager workflowSchemeManager = ComponentAccessor.getWorkflowSchemeManager();

			Map<Status, List<JiraWorkflow>> wfStatuses = new TreeMap<Status, List<JiraWorkflow>>(new StatusComparator());
			AssignableWorkflowScheme scheme = workflowSchemeManager.getWorkflowSchemeObj(project);
		
			Iterable<JiraWorkflow> wfs = workflowManager.getWorkflowsFromScheme(workflowSchemeManager.getSchemeObject(scheme.getId()));
			for (JiraWorkflow wf : wfs) {

				Collection<Status> statuses = wf.getLinkedStatusObjects();
				for (Status status : statuses) {

					if (status != null) {
						List<JiraWorkflow> statusWf = wfStatuses.get(status);
						if (statusWf == null) {
							statusWf = new ArrayList<JiraWorkflow>();
						}
						statusWf.add(wf);
						// The put is needed for a newly created list; for an existing list it only
						// re-puts the same object.
						wfStatuses.put(status, statusWf);
					}
				}
			}
			
			return wfStatuses;
		} catch (Exception e) {
			return new HashMap<Status, List<JiraWorkflow>>();
		}
	}
	
	/**
	 * Adds the project's sortable custom fields to the inherited sort list, skipping unsupported
	 * fields and global-rank fields.
	 */
	public Set<IssueField> getSortedFields(IssueFieldManager issueFieldManager) {

		Set<IssueField> sortByList = super.getSortedFields(issueFieldManager);

		for (CustomField field : JiraUtil.getSortableCustomField(project)) {

			IssueField issueField = issueFieldManager.getField(field.getId());
			
			if (!issueField.equals(IssueFieldManagerImpl.notSupportedField)) {
				if (!(issueField instanceof GlobalRankField)) {
					sortByList.add(issueField);
				}
			}
		}
		return sortByList;
	}
	
	public String getUniqueIdentifier() {

		return String.valueOf(getProject().getId());
	}

	public boolean isHidden(IssueFieldManager issueFieldManager, String issueTypeId, IssueField field) {

		return issueFieldManager.isHidden(getProject(), issueTypeId, field.getId());
	}

	@Override
	protected long getEntityId() {

		return project.getId();
	}

	/**
	 * Only the CORNER position gets its own key, e.g. "CARD" with CORNER gives "CARDCORNER" and
	 * with any other position just "CARD". position must be non-null.
	 */
	@Override
	protected String getDBLayoutKey(String layoutType, String position) {
		
		return layoutType + (position.equals("CORNER")?"CORNER":"");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
	
	/**
	 * Evicting the cached project configuration after storing means the next lookup rebuilds it
	 * from the saved data.
	 */
	public void save() {
		
		super.save();
		JiraUtil.getGreenHopperService().clearProjectConfiguration(getEntityId());
	}
	
	/**
	 * Registers the project with the template, stores its name, and clears the cached layouts so
	 * they are rebuilt against the new base. It does not save by itself.
	 */
	private void setBaseTemplate(String baseTemplate) {
		
		getGreenHopperService().getConfiguration(baseTemplate).addProject(project);
		getDataStorage().put("BASE_CONFIGURATION", baseTemplate); //$NON-NLS-1$
		new CardLayouts(this, issueFieldManager).clearCache();
		new ListLayouts(this, issueFieldManager).clearCache();
		new SummaryLayouts(this, issueFieldManager).clearCache();
	}
}
