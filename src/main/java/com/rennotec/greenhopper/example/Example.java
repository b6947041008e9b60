/*
 * Builds an in-memory JIRA fixture and runs issue creation and project configuration against it.
 * setUp registers users, versions, one custom field per field type, a parent issue, components,
 * security levels, a field layout and workflows with ComponentAccessor. It also prepares a Spring
 * bean factory whose beans are later autowired into each IssueCreationManager.
 * newIssueCreationManager needs setUp to have run first, because it uses the static container that
 * setUp assigns. main turns command-line field=value pairs into an issue, prints the issue and its
 * errors, then prints what the project's configuration offers.
 */
package com.rennotec.greenhopper.example;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.greenhopper.service.issue.*;
import com.atlassian.jira.bc.project.component.*;
import com.atlassian.jira.compatibility.bridge.issue.IssueHelperBridge;
import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.*;
import com.atlassian.jira.issue.customfields.CustomFieldType;
import com.atlassian.jira.issue.customfields.impl.*;
import com.atlassian.jira.issue.customfields.option.*;
import com.atlassian.jira.issue.fields.*;
import com.atlassian.jira.issue.fields.config.FieldConfig;
import com.atlassian.jira.issue.fields.config.manager.FieldConfigSchemeManager;
import com.atlassian.jira.issue.fields.layout.field.*;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.issue.security.*;
import com.atlassian.jira.issue.status.Status;
import com.atlassian.jira.project.Project;
import com.atlassian.jira.project.version.*;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.jira.util.I18nHelper;
import com.atlassian.jira.web.action.issue.IssueCreationHelperBean;
import com.atlassian.jira.workflow.*;
import com.rennotec.greenhopper.jira.boards.BoardContext;
import com.rennotec.greenhopper.jira.boards.issueviews.BoardIssue;
import com.rennotec.greenhopper.jira.configurations.*;
import com.rennotec.greenhopper.jira.fields.CustomIssueField;
import com.rennotec.greenhopper.jira.util.IssueCreationManager;
import com.rennotec.greenhopper.jira.util.JiraUtil;

import java.util.*;

import org.springframework.beans.factory.annotation.AutowiredAnnotationBeanPostProcessor;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;

public class Example {
    /**
     * BUG is the type for top-level issues, and SUB_TASK is the type newIssueCreationManager picks
     * when a parent is given; the tests expect their ids "1" and "5".
     */
    public static final IssueType BUG = new IssueType("1", "Bug", false);
    public static final IssueType SUB_TASK = new IssueType("5", "Sub-task", true);
    /**
     * The project's lead is the user named "lead", whom the tests expect as assignee when neither
     * the input nor a component supplies one.
     */
    public static final Project PROJECT = new Project(10000L, "DEMO", "lead", BUG, SUB_TASK);
    /**
     * Assigned by setUp and used by newIssueCreationManager, so calling the latter first throws
     * NullPointerException. Each setUp call replaces it, so the fixture built last supplies the
     * injected beans.
     */
    private static AutowiredAnnotationBeanPostProcessor container;

    public static BoardContext setUp() {
        // The third user becomes the board context's user when setUp returns.
        UserManager users = new UserManager(new ApplicationUser("lead"), new ApplicationUser("anna"), new ApplicationUser("bob"));
        // GregorianCalendar months count from zero, so 11 selects the twelfth month. The second
        // version has no release date, so only the first gives the tests a default end date.
        VersionManager versions = new VersionManager(new Version(10010L, "1.0", new GregorianCalendar(2026, 11, 24).getTime()),
                new Version(10011L, "2.0", null));
        // init stores a type key, and only these two types get one: the IssueFieldManagerImpl
        // constants for multi-version and global rank fields.
        VersionCFType versionType = new VersionCFType();
        versionType.init(IssueFieldManagerImpl.MULTI_VERSION_KEY);
        NumberCFType rankType = new NumberCFType();
        rankType.init(IssueFieldManagerImpl.GLOBAL_RANK_KEY);
        // Each field's id is customfield_ plus 10100 plus its index here. So NumberCFType at 7
        // becomes customfield_10107, the select and multi-select at 9 and 10 become
        // customfield_10109 and customfield_10110, the rank type at 11 becomes customfield_10111
        // and the plain type at 12 becomes customfield_10112. Reordering entries shifts the ids
        // that the tests and main use.
        CustomFieldType[] types = { new DateCFType(), new DateTimeCFType(), new ProjectCFType(PROJECT), versionType,
            new UserCFType(), new MultiUserCFType(), new MultiGroupCFType(new Group("dev")), new NumberCFType(),
            new LabelsCFType(), new SelectCFType(), new MultiSelectCFType(), rankType, new CustomFieldType() };
        CustomField[] fields = new CustomField[types.length];
        for (int i = 0; i < types.length; i++) {
            // The field name is the type's simple class name, which the tests' error keys reuse.
            // Both number-typed fields, the rank field included, get 1.0 as default value; all
            // others get none.
            fields[i] = new CustomField("customfield_" + (10100 + i), types[i].getClass().getSimpleName(), types[i],
                    types[i] instanceof NumberCFType ? 1.0 : null);
        }
        // The only stored issue, so 10400 is the only usable parent id; a sub-task created under
        // it takes its security level 10301.
        MutableIssue parent = new MutableIssue(10400L);
        parent.setProjectObject(PROJECT);
        parent.setIssueType(BUG);
        parent.setSecurityLevelId(10301L);
        Status open = new Status("1", "Open", 1L);
        Status done = new Status("10001", "Done", 3L);
        // The two option sets belong to fields[9] and fields[10], the select and multi-select
        // fields. The second component has no lead, so assignment falls to the project lead, and
        // the security map gives the project level 10300 when no level is entered. The tests
        // expect "summary" to be required and "environment" hidden. The Default workflow holds
        // three statuses and the Bug workflow two.
        ComponentAccessor.register(users, versions, new CustomFieldManager(fields), new FieldManager(), new IssueCreationHelperBean(),
                new FieldConfigSchemeManager(new FieldConfig(fields[9], new Options(new Option(10200L, "Red"), new Option(10201L, "Blue"))),
                        new FieldConfig(fields[10], new Options(new Option(10210L, "Impediment"), new Option(10211L, "Blocked")))),
                new ProjectComponentManager(new ProjectComponent(10020L, "Backend", "anna"), new ProjectComponent(10021L, "Frontend", null)),
                new IssueSecurityLevelManager(Collections.singletonMap(PROJECT.getId(), new IssueSecurityLevel(10300L))),
                new FieldLayoutManager(new FieldLayout(Arrays.asList("summary"), Arrays.asList("environment"))),
                new IssueManager(parent), new WorkflowManager(), new GreenHopperService(),
                new WorkflowSchemeManager(Collections.singletonMap(PROJECT.getId(), new AssignableWorkflowScheme(10500L,
                        new JiraWorkflow("Default", open, new Status("3", "In Progress", 2L), done), new JiraWorkflow("Bug", open, done)))));
        // The singletons are registered by name so the post-processor can resolve them when
        // processInjection fills the autowired members of IssueCreationManager.
        DefaultListableBeanFactory beans = new DefaultListableBeanFactory();
        beans.registerSingleton("issueHelperBridge", new IssueHelperBridge());
        beans.registerSingleton("i18nBeanFactory", new I18nHelper.BeanFactory());
        beans.registerSingleton("issueFactory", new IssueFactory());
        container = new AutowiredAnnotationBeanPostProcessor();
        container.setBeanFactory(beans);
        return new BoardContext(users.getUserByName("bob"), new IssueFieldManagerImpl());
    }

    /**
     * A null parentId creates a Bug; otherwise the stored issue with that id is wrapped as parent
     * and the new issue becomes a Sub-task. IssueFactory hands out an issue with no id, which is
     * why the tests print "Issue null". Injection happens after construction, so the manager's
     * constructor cannot use the autowired beans.
     */
    public static IssueCreationManager newIssueCreationManager(BoardContext context, Long parentId) {
        // An id that IssueManager does not know gives null from getIssueObject, and that null is
        // still wrapped.
        BoardIssue parent = parentId == null ? null : new BoardIssue(context, ComponentAccessor.getIssueManager().getIssueObject(parentId), null);
        MutableIssue issue = new IssueFactory().getIssue();
        issue.setProjectObject(PROJECT);
        issue.setIssueType(parent == null ? BUG : SUB_TASK);
        IssueCreationManager manager = new IssueCreationManager(new BoardIssue(context, issue, parent));
        container.processInjection(manager);
        return manager;
    }

    public static void main(String[] args) {
        BoardContext context = setUp();
        List<String> fields = new ArrayList<String>();
        List<String> values = new ArrayList<String>();
        Long parentId = null;
        // Each argument must contain '='. The split stops at the first '=', so "summary=a=b" sets
        // summary to "a=b", while "parent=10400" makes the issue a sub-task of issue 10400. An
        // argument without '=' fails with ArrayIndexOutOfBoundsException, and a non-numeric parent
        // fails with NumberFormatException.
        for (String arg : args) {
            String[] pair = arg.split("=", 2);
            if (pair[0].equals("parent")) {
                parentId = Long.valueOf(pair[1]);
            } else {
                fields.add(pair[0]);
                values.add(pair[1]);
            }
        }
        IssueCreationManager manager = newIssueCreationManager(context, parentId);
        // Names and values go in as parallel arrays in argument order, so the n-th value belongs
        // to the n-th field; the "issue" entry holds the built issue.
        Map<String, Object> issueArgs = manager.getArgs(fields.toArray(new String[0]), values.toArray(new String[0]));
        System.out.println(issueArgs.get("issue"));
        System.out.println("errors: " + manager.getErrors());

        IssueFieldManager issueFieldManager = context.getIssueFieldManager();
        ProjectConfiguration configuration = JiraUtil.getGreenHopperService().getProjectConfiguration(PROJECT);
        System.out.println("base template: " + configuration.getFallBackConfiguration().getUniqueIdentifier());
        System.out.println("issue types: " + configuration.getAllIssueTypes());
        System.out.println("workflow statuses: " + configuration.getAllWorkflowStatuses());
        System.out.println("sorted fields: " + configuration.getSortedFields(issueFieldManager));
        // Each group is passed as a literal key, with the same empty first argument the tests use.
        for (String group : new String[] { "RANNKING_FIELDS", "WATCHED_FIELDS", "FLAG_FIELD" }) {
            System.out.println(group + ": " + configuration.getAllAvailableFieldsFor("", group, issueFieldManager));
        }
        // customfield_10110 is the multi-select field with two options, so two flag values are
        // printed; the cast expects getField to return a CustomIssueField for custom fields.
        System.out.println("flag values: " + configuration.getAllAvailableFlagValues((CustomIssueField) issueFieldManager.getField("customfield_10110")));
    }
}
