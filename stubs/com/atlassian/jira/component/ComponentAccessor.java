// Stand-in for JIRA.
package com.atlassian.jira.component;

import com.atlassian.jira.issue.IssueManager;
import com.atlassian.jira.issue.fields.FieldManager;
import com.atlassian.jira.issue.fields.layout.field.FieldLayoutManager;
import com.atlassian.jira.workflow.*;

import java.util.*;

public class ComponentAccessor {
    private static final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();

    public static void register(Object... components) {
        for (Object component : components) {
            // Components are keyed by their exact runtime class, so lookups by an interface or
            // superclass give null, unlike JIRA.
            ComponentAccessor.components.put(component.getClass(), component);
        }
    }

    public static <T> T getComponent(Class<T> type) { return type.cast(components.get(type)); }
    public static IssueManager getIssueManager() { return getComponent(IssueManager.class); }
    public static FieldManager getFieldManager() { return getComponent(FieldManager.class); }
    public static FieldLayoutManager getFieldLayoutManager() { return getComponent(FieldLayoutManager.class); }
    public static WorkflowManager getWorkflowManager() { return getComponent(WorkflowManager.class); }
    public static WorkflowSchemeManager getWorkflowSchemeManager() { return getComponent(WorkflowSchemeManager.class); }
}
