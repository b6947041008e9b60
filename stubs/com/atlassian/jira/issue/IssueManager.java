// Stand-in for JIRA.
package com.atlassian.jira.issue;

import java.util.*;

public class IssueManager {
    private Map<Long, MutableIssue> issues = new HashMap<Long, MutableIssue>();

    public IssueManager(MutableIssue... issues) {
        for (MutableIssue issue : issues) {
            this.issues.put(issue.getId(), issue);
        }
    }

    public MutableIssue getIssueObject(Long id) { return issues.get(id); }
}
