/*
 * Checks ProjectConfiguration against Example's fixture: base-template fallback, a version's
 * burndown dates, which fields are offered for watching, ranking and flagging, project description
 * data, and saved data surviving a reread. JUnit creates a new instance per test, so each test
 * runs a fresh setUp and uses the configuration from the service registered then.
 */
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

	/**
	 * Field initializers run in declaration order, so setUp has registered the services before the
	 * configuration below is fetched.
	 */
	private IssueFieldManager fields = Example.setUp().getIssueFieldManager();
	private ProjectConfiguration configuration = JiraUtil.getGreenHopperService().getProjectConfiguration(Example.PROJECT);

	private String available(String group) {

		return "" + configuration.getAllAvailableFieldsFor("", group, fields);
	}

	@Test
	public void fallsBackToGHUntilTheBaseTemplateChanges() {

		// Before any base template change, both the fallback configuration's identifier and the
		// stored BASE_CONFIGURATION are "GH".
		assertEquals("GHGH", configuration.getFallBackConfiguration().getUniqueIdentifier() + configuration.getDataStorage().get("BASE_CONFIGURATION"));
		configuration.storeField("", "RANNKING_FIELDS", "customfield_10111");
		configuration.storeField("", "CARD", "summary");
		// The unknown "nofield" is expected to be dropped, so the BODY layout lists only summary.
		configuration.storeField("", "CARD", "nofield");
		CardLayouts cards = new CardLayouts(configuration, fields);
		assertEquals("[summary]", "" + cards.getFields("BODY"));
		// Changing the base template is expected to empty both the stored ranking fields and the
		// card body, although the static Layouts cache already held [summary].
		configuration.changeBaseTemplate("Scrum");
		assertEquals("Scrum[][]", configuration.getFallBackConfiguration().getUniqueIdentifier() + configuration.getRankingFields(fields) + cards.getFields("BODY"));
	}

	@Test
	public void keepsBurndownDates() {

		Version version = JiraUtil.getVersion(10010L);
		Date afternoon = new GregorianCalendar(2026, 0, 15, 13, 30).getTime();
		// With no stored dates, the start date is null and the end date falls back to the
		// version's release date.
		assertEquals("null" + version.getReleaseDate(), "" + configuration.getVersionStartDate(version) + configuration.getVersionEndDate(version));
		configuration.setVersionStartDate(version, afternoon);
		configuration.setVersionEndDate(version, afternoon);
		// The start date is expected back at midnight of the same day, while the end date keeps
		// its time of day.
		assertEquals(new GregorianCalendar(2026, 0, 15).getTime() + "" + afternoon,
				configuration.getVersionStartDate(version) + "" + configuration.getVersionEndDate(version));
	}

	@Test
	public void watchesNumberFieldsAndOffersRankingAndFlagFields() throws Exception {

		// Before anything is stored, only the plain number field is offered for watching, only the
		// rank field for ranking and only the multi-select as flag field.
		assertEquals("[customfield_10107][customfield_10111][customfield_10110]", available("WATCHED_FIELDS") + available("RANNKING_FIELDS")
				+ available("FLAG_FIELD"));
		configuration.addWatchedField("", "customfield_10107", fields);
		configuration.addWatchedField("", "nofield", fields);
		configuration.storeField("", "RANNKING_FIELDS", "customfield_10111");
		configuration.getDefaultConfiguration().storeField("", "WATCHED_FIELDS", "customfield_10111");
		// A field already in use is no longer offered, so both lists come back empty; watched
		// fields are counted by empty string and by project, and both counts are expected to be 2.
		assertEquals("[][]22", available("WATCHED_FIELDS") + available("RANNKING_FIELDS") + configuration.getWatchedFieldsFor("", fields).size()
				+ configuration.getWatchedFieldsFor(Example.PROJECT, fields).size());
		// The flag field's two options give two flag values.
		assertEquals(2, configuration.getAllAvailableFlagValues((CustomIssueField) fields.getField("customfield_10110")).size());
	}

	@Test
	public void describesTheProject() {

		assertEquals("[Bug, Sub-task][1, 5]truefalse", "" + configuration.getAllIssueTypes() + configuration.getAllIssueTypeIds()
				+ configuration.isSubtaskType("5") + configuration.isSubtaskType("9"));
		// Each status maps to the names of the workflows that contain it.
		assertEquals("{Open=[Default, Bug], In Progress=[Default], Done=[Default, Bug]}", "" + configuration.getAllWorkflowStatuses());
		// The sorted fields end with the plain number field customfield_10107; the rank field is
		// not among them.
		assertEquals("[priority, assignee, duedate, timeoriginalestimate, customfield_10107]", "" + configuration.getSortedFields(fields));
		assertTrue(configuration.isHidden(fields, "1", fields.getField("environment")));
	}

	@Test
	public void savesForTheNextReader() {

		configuration.getDataStorage().put("FLAG_VALUE", "10211");
		configuration.save();
		ProjectConfiguration reread = JiraUtil.getGreenHopperService().getProjectConfiguration(Example.PROJECT);
		// After save, the service is expected to build a new configuration object, which still
		// reads the stored FLAG_VALUE.
		assertNotSame(configuration, reread);
		assertEquals("10211", reread.getDataStorage().get("FLAG_VALUE"));
	}
}
