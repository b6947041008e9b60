// Stand-in for jira-compat.
package com.atlassian.jira.compatibility.bridge.issue;

import com.atlassian.jira.bc.project.component.ProjectComponent;
import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.user.ApplicationUser;

import java.util.Collection;

public class IssueHelperBridge {

    public void setComponent(MutableIssue issue, Collection<ProjectComponent> components) { issue.setExternalFieldValue("components", components); }
    public void setReporter(MutableIssue issue, ApplicationUser reporter) { issue.setExternalFieldValue("reporter", reporter); }
}
