// Stand-in for JIRA.
package com.atlassian.jira.workflow;

import com.atlassian.jira.scheme.Scheme;

public class AssignableWorkflowScheme extends Scheme {

    public AssignableWorkflowScheme(Long id, JiraWorkflow... workflows) { super(id, workflows); }
}
