/*
 * Drives IssueCreationManager through Example's fixture and compares the built issue and its error
 * map as text. Each create call builds a fresh fixture and manager, so tests share no state. Issue
 * values print in the order they were set, which fixes the order in the expected strings.
 */
package com.rennotec.greenhopper.jira.util;

import com.atlassian.jira.issue.Issue;
import com.rennotec.greenhopper.example.Example;

import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.*;

public class IssueCreationManagerTest {
    private IssueCreationManager manager;
    private Map<String, Object> args;

    /**
     * Fields and values are separated by '|', which split reads as a regex, hence the escape.
     * Values use limit -1 so empty trailing entries survive: "a|" yields "a" and "", keeping
     * values aligned with fields.
     */
    private String create(Long parentId, String fields, String values) {
        manager = Example.newIssueCreationManager(Example.setUp(), parentId);
        args = manager.getArgs(fields.split("\\|"), values.split("\\|", -1));
        return manager.getIssue() + " " + manager.getErrors();
    }

    @Test
    public void setsTheSystemFields() {
        // " Hi " is expected to be trimmed, version and component ids resolved to names, and the
        // blank label between a and b dropped. The unknown field foo is ignored without an error.
        assertEquals("Issue null {project=DEMO, issuetype=Bug, summary=Hi, description=Steps, environment=Linux, priority=2, "
                + "assignee=bob, duedate=2026-12-24 00:00:00.0, timetracking=1d 4h, fixVersions=[2.0], versions=[1.0, 2.0], components="
                + "[Frontend], security=10302, resolution=1, labels=[a, b], reporter=anna} {}", create(null, "summary|description|"
                + "environment|priority|assignee|duedate|timeoriginalestimate|fixVersions|versions|components|security|resolution|labels|"
                + "reporter|foo", " Hi |Steps|Linux|2|bob|24/Dec/26|1d 4h|10011|10010,10011|10021|10302|1|a, ,b|anna|bar"));
    }

    @Test
    public void setsEachCustomFieldType() {
        // Option 10201 resolves to Blue, the project id to a value holding its key, and
        // customfield_10112 keeps its raw text. With no assignee or security given, the project
        // lead and level 10300 are filled in.
        assertEquals("Issue null {project=DEMO, issuetype=Bug, customfield_10100=2027-01-01 00:00:00.0, customfield_10102={key=DEMO}"
                + ", customfield_10103=[1.0, 2.0], customfield_10104=anna, customfield_10105=[anna, bob], customfield_10106="
                + "[dev], customfield_10107=2.5, customfield_10108=[a, b], customfield_10109=Blue, customfield_10110=[Impediment, "
                + "Blocked], customfield_10112=text, assignee=lead, security=10300} {}", create(null, "customfield_10100|customfield_10102|"
                + "customfield_10103|customfield_10104|customfield_10105|customfield_10106|customfield_10107|customfield_10108|"
                + "customfield_10109|customfield_10110|customfield_10112", "1/Jan/27|10000|10010,10011|anna|anna, bob|dev|2.5|a,b|"
                + "10201|10210,10211|text"));
    }

    @Test
    public void reportsEachValueThatCannotBeSet() {
        // An empty summary, a bad duration, an unknown reporter, unknown users or groups, and
        // non-numeric text each add one error. Custom-field errors are keyed by the field name,
        // which is the type's class name. A multi-user value with one unknown name fails as a
        // whole.
        assertTrue(create(null, "summary|timeoriginalestimate|reporter|customfield_10104|customfield_10105|customfield_10106|"
                + "customfield_10107", "|3x|nobody|ghost|anna,ghost|ops|many").endsWith("{gh.issue.summary=gh.error.required, "
                + "Invalid duration: 3x=Error creating the field, gh.issue.reporter=gh.error.issue.create.reporter, UserCFType:="
                + "gh.error.usernotfound, MultiUserCFType:=gh.error.usernotfound, MultiGroupCFType:=gh.error.usernotfound, "
                + "NumberCFType=Failed to set field}"));
    }

    @Test
    public void takesDefaultsForBlankAndNoneValues() {
        // A blank number takes the field's default 1.0, and "-1" clears the assignee, the fix
        // versions and the components.
        assertEquals("Issue null {project=DEMO, issuetype=Bug, customfield_10107=1.0, assignee=null, fixVersions=[], components=[], "
                + "security=10300} {}", create(null, "customfield_10107|assignee|fixVersions|components", " |-1|-1|-1"));
    }

    @Test
    public void assignsTheComponentLeadOrElseTheProjectLead() {
        // A component with a lead supplies the assignee whether the assignee is omitted or "0"; a
        // component without a lead falls back to the project lead.
        assertTrue(create(null, "components", "10020").contains("assignee=anna"));
        assertTrue(create(null, "assignee|components", "0|10020").contains("assignee=anna"));
        assertTrue(create(null, "assignee|components", "0|10021").contains("assignee=lead"));
    }

    @Test
    public void createsASubTaskUnderItsParent() {
        // Under parent 10400 the issue becomes a Sub-task that records the parent id and takes the
        // parent's security level 10301 instead of the project default.
        assertEquals("Issue null {project=DEMO, issuetype=Sub-task, summary=Part, assignee=lead, parent=10400, security=10301} {}",
                create(10400L, "summary", "Part"));
        // The args map carries the parent under "originalissueobject", and getParent returns the
        // same id.
        assertEquals("10400 10400", ((Issue) args.get("originalissueobject")).getId() + " " + manager.getParent().getId());
    }
}
