/*
 * Keeps configuration data and per-project configurations in memory. saveData stores a shallow
 * copy that getData returns later. getProjectConfiguration builds a configuration on a project's
 * first request and returns that same object until clearProjectConfiguration drops it.
 */
package com.rennotec.greenhopper.jira.configurations;

import com.atlassian.greenhopper.service.issue.IssueFieldManagerImpl;
import com.atlassian.jira.project.Project;

import java.util.*;

public class GreenHopperService {

	private final Map<String, Map<String, Object>> savedData = new HashMap<String, Map<String, Object>>();
	private final Map<Long, ProjectConfiguration> projectConfigurations = new HashMap<Long, ProjectConfiguration>();

	public Configuration getConfiguration(String name) {

		return name != null ? new Configuration(name) : null;
	}

	public synchronized Map<String, Object> getData(String identifier) {

		Map<String, Object> data = savedData.get(identifier);
		// An unknown identifier gets a fresh empty map that is not stored, so changes to it are
		// lost unless passed to saveData.
		return data != null ? data : new HashMap<String, Object>();
	}

	public synchronized void saveData(String identifier, Map<String, Object> data) {

		savedData.put(identifier, new HashMap<String, Object>(data));
	}

	public synchronized ProjectConfiguration getProjectConfiguration(Project project) {

		if (!projectConfigurations.containsKey(project.getId())) {
			projectConfigurations.put(project.getId(), new ProjectConfiguration(project, new IssueFieldManagerImpl()));
		}
		return projectConfigurations.get(project.getId());
	}

	public synchronized void clearProjectConfiguration(long projectId) {

		projectConfigurations.remove(projectId);
	}
}
