// Stand-in for JIRA.
package com.atlassian.jira.workflow;

import com.atlassian.jira.scheme.Scheme;

public class WorkflowManager {

    public Iterable<JiraWorkflow> getWorkflowsFromScheme(Scheme scheme) { return scheme.getWorkflows(); }
}
