// Stand-in for JIRA.
package com.atlassian.jira.scheme;

import com.atlassian.jira.workflow.JiraWorkflow;

import java.util.*;

public class Scheme {
    private Long id;
    private JiraWorkflow[] workflows;

    public Scheme(Long id, JiraWorkflow... workflows) {
        this.id = id;
        this.workflows = workflows;
    }

    public Long getId() { return id; }
    public List<JiraWorkflow> getWorkflows() { return Arrays.asList(workflows); }
}
