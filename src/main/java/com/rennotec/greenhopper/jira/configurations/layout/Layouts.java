/*
 * Reads the fields stored for one layout type at a position and caches them in a map shared across
 * instances, keyed by the configuration's unique identifier plus the layout key. getFields fills
 * the cache on first request. reset deletes the stored data for both positions before clearing the
 * cache, so the next getFields reads the emptied storage. clearCache only forgets the cached sets.
 */
package com.rennotec.greenhopper.jira.configurations.layout;

import com.atlassian.greenhopper.service.issue.IssueFieldManager;
import com.rennotec.greenhopper.jira.configurations.AbstractConfiguration;
import com.rennotec.greenhopper.jira.fields.IssueField;

import java.util.*;

public abstract class Layouts {

	private static final String[] POSITIONS = { "CORNER", "BODY" };
	/**
	 * Static, so instances over the same configuration and layout type share entries, and every
	 * access synchronizes on it.
	 */
	private static final Map<String, Set<IssueField>> cache = new HashMap<String, Set<IssueField>>();

	private final AbstractConfiguration configuration;
	private final IssueFieldManager issueFieldManager;
	private final String layoutType;

	protected Layouts(AbstractConfiguration configuration, IssueFieldManager issueFieldManager, String layoutType) {

		this.configuration = configuration;
		this.issueFieldManager = issueFieldManager;
		this.layoutType = layoutType;
	}

	public Set<IssueField> getFields(String position) {

		String key = getCacheKey(position);
		synchronized (cache) {
			if (!cache.containsKey(key)) {
				cache.put(key, configuration.getStoredFields("", configuration.getLayoutKey(layoutType, position), issueFieldManager));
			}
			return cache.get(key);
		}
	}

	public void reset() {

		for (String position : POSITIONS) {
			configuration.getDataStorage().remove(configuration.getPropertyKey(configuration.getLayoutKey(layoutType, position)));
		}
		clearCache();
	}

	public void clearCache() {

		synchronized (cache) {
			for (String position : POSITIONS) {
				cache.remove(getCacheKey(position));
			}
		}
	}

	private String getCacheKey(String position) {

		return configuration.getUniqueIdentifier() + "/" + configuration.getLayoutKey(layoutType, position);
	}
}
