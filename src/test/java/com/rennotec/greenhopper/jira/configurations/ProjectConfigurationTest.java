package com.rennotec.greenhopper.jira.configurations;

import com.atlassian.greenhopper.service.issue.IssueFieldManager;
import com.atlassian.jira.project.version.Version;
import com.rennotec.greenhopper.example.Example;
import com.rennotec.greenhopper.jira.configurations.layout.CardLayouts;
import com.rennotec.greenhopper.jira.fields.CustomIssueField;
import com.rennotec.greenhopper.jira.util.JiraUtil;

import java.util.*;

import org.junit.Test;

import static org.junit.Assert.*;

public class ProjectConfigurationTest {

	private IssueFieldManager fields = Example.setUp().getIssueFieldManager();
	private ProjectConfiguration config = JiraUtil.getGreenHopperService().getProjectConfiguration(Example.PROJECT);

	private String available(String group) {

		return "" + config.getAllAvailableFieldsFor("", group, fields);
	}

	@Test
	public void fallsBackToGHUntilTheBaseTemplateChanges() {

		assertEquals("GH", config.getFallBackConfiguration().getUniqueIdentifier());
		config.storeField("", "RANNKING_FIELDS", "customfield_10111");
		config.storeField("", "CARD", "summary");
		CardLayouts cards = new CardLayouts(config, fields);
		assertEquals("[summary]", "" + cards.getFields("BODY"));
		config.changeBaseTemplate("Scrum");
		assertEquals("Scrum[][]", config.getFallBackConfiguration().getUniqueIdentifier() + config.getRankingFields(fields) + cards.getFields("BODY"));
	}

	@Test
	public void keepsBurndownDates() {

		Version version = JiraUtil.getVersion(10010L);
		assertEquals("null" + version.getReleaseDate(), "" + config.getVersionStartDate(version) + config.getVersionEndDate(version));
		config.setVersionStartDate(version, new GregorianCalendar(2026, 0, 15, 13, 30).getTime());
		assertEquals(new GregorianCalendar(2026, 0, 15).getTime(), config.getVersionStartDate(version));
	}

	@Test
	public void watchesNumberFieldsAndOffersRankingAndFlagFields() throws Exception {

		assertEquals("[customfield_10107][customfield_10111][customfield_10110]", available("WATCHED_FIELDS") + available("RANNKING_FIELDS")
				+ available("FLAG_FIELD"));
		config.addWatchedField("", "customfield_10107", fields);
		config.addWatchedField("", "nofield", fields);
		config.storeField("", "RANNKING_FIELDS", "customfield_10111");
		config.getDefaultConfiguration().storeField("", "WATCHED_FIELDS", "customfield_10111");
		assertEquals("[][]22", available("WATCHED_FIELDS") + available("RANNKING_FIELDS") + config.getWatchedFieldsFor("", fields).size()
				+ config.getWatchedFieldsFor(Example.PROJECT, fields).size());
		assertEquals(2, config.getAllAvailableFlagValues((CustomIssueField) fields.getField("customfield_10110")).size());
	}

	@Test
	public void describesTheProjectsIssueTypesStatusesAndFields() {

		assertEquals("[Bug, Sub-task][1, 5]truefalse", "" + config.getAllIssueTypes() + config.getAllIssueTypeIds()
				+ config.isSubtaskType("5") + config.isSubtaskType("9"));
		assertEquals("{Open=[Default, Bug], In Progress=[Default], Closed=[Default, Bug]}", "" + config.getAllWorkflowStatuses());
		assertEquals("[priority, assignee, duedate, timeoriginalestimate, customfield_10107]", "" + config.getSortedFields(fields));
		assertEquals("truefalse", "" + config.isHidden(fields, "1", fields.getField("environment")) + config.isHidden(fields, "1", fields.getField("summary")));
	}

	@Test
	public void savesForTheNextReader() {

		config.getDataStorage().put("FLAG_VALUE", "10211");
		config.save();
		assertEquals("10211", JiraUtil.getGreenHopperService().getProjectConfiguration(Example.PROJECT).getDataStorage().get("FLAG_VALUE"));
	}
}
