/*
 * Base for named configurations whose settings live in a key-value map that GreenHopperService
 * loads and saves under the configuration's name. The map is read once, on first use, and kept in
 * memory; changes reach the service only through save(), which storeField calls itself. Field
 * lists are stored as lists of ids under a key built from board type and group, and are read back
 * as IssueField sets through an IssueFieldManager.
 */
package com.rennotec.greenhopper.jira.configurations;

import com.atlassian.greenhopper.service.issue.*;
import com.rennotec.greenhopper.jira.fields.IssueField;
import com.rennotec.greenhopper.jira.util.JiraUtil;

import java.util.*;

public abstract class AbstractConfiguration {

	private final String name;
	private Map<String, Object> dataStorage;

	public AbstractConfiguration(String name) {

		this.name = name;
	}

	public GreenHopperService getGreenHopperService() {

		return JiraUtil.getGreenHopperService();
	}

	public String getUniqueIdentifier() {

		return name;
	}

	public String getPropertyKey(String name) {

		// Returns the argument unchanged; the parameter hides the name field, so the configuration
		// name plays no part in the key.
		return name;
	}

	public Map<String, Object> getDataStorage() {

		if (dataStorage == null) {
			// Copies the service's data into a new HashMap, so edits stay local until save()
			// writes the whole map back.
			dataStorage = new HashMap<String, Object>(getGreenHopperService().getData(getUniqueIdentifier()));
		}
		return dataStorage;
	}

	public void save() {

		getGreenHopperService().saveData(getUniqueIdentifier(), getDataStorage());
	}

	public void storeField(String boardType, String group, String fieldId) {

		List<String> fieldIds = getStoredFieldIds(boardType, group);
		// A duplicate id changes nothing and triggers no save.
		if (!fieldIds.contains(fieldId)) {
			fieldIds.add(fieldId);
			// The list from getStoredFieldIds is a copy, so it has to be put back for the change
			// to reach the storage map.
			getDataStorage().put(getPropertyKey(boardType + group), fieldIds);
			save();
		}
	}

	public Set<IssueField> getStoredFields(String boardType, String group, IssueFieldManager issueFieldManager) {

		Set<IssueField> fields = new LinkedHashSet<IssueField>();
		for (String fieldId : getStoredFieldIds(boardType, group)) {
			IssueField field = issueFieldManager.getField(fieldId);
			// Ids that are neither system fields nor known custom fields resolve to the sentinel
			// and are dropped; the LinkedHashSet keeps the stored order.
			if (!field.equals(IssueFieldManagerImpl.notSupportedField)) {
				fields.add(field);
			}
		}
		return fields;
	}

	public Set<IssueField> getRankingFields(IssueFieldManager issueFieldManager) {

		return getStoredFields("", "RANNKING_FIELDS", issueFieldManager);
	}

	public Set<IssueField> getSortedFields(IssueFieldManager issueFieldManager) {

		// Ignores the manager and the stored data, and returns the same four fields in this order.
		return new LinkedHashSet<IssueField>(Arrays.asList(IssueFieldManagerImpl.priorityField, IssueFieldManagerImpl.assigneeField,
				IssueFieldManagerImpl.dueDateField, IssueFieldManagerImpl.originalEstimateField));
	}

	public String getLayoutKey(String layoutType, String position) {

		return getDBLayoutKey(layoutType, position);
	}

	protected abstract long getEntityId();

	protected abstract String getDBLayoutKey(String layoutType, String position);

	private List<String> getStoredFieldIds(String boardType, String group) {

		// The key is boardType + group, e.g. "" + "PROJECTS" gives "PROJECTS", and the stored
		// value must be a list of strings. A missing key gives an empty list, and a copy is
		// returned in either case.
		List<String> fieldIds = (List<String>) getDataStorage().get(getPropertyKey(boardType + group));
		return fieldIds != null ? new ArrayList<String>(fieldIds) : new ArrayList<String>();
	}
}
