/*
 * Wraps a JIRA issue together with the board context it was loaded in and an optional parent,
 * passing id, project and type queries straight through to the issue.
 */
package com.rennotec.greenhopper.jira.boards.issueviews;

import com.atlassian.jira.issue.MutableIssue;
import com.atlassian.jira.issue.issuetype.IssueType;
import com.atlassian.jira.project.Project;
import com.rennotec.greenhopper.jira.boards.BoardContext;

public class BoardIssue {
    private final BoardContext boardContext;
    private final MutableIssue issue;
    /**
     * Null for top-level issues; isSubTask relies on this field rather than asking the issue.
     */
    private final BoardIssue parent;

    public BoardIssue(BoardContext boardContext, MutableIssue issue, BoardIssue parent) {
        this.boardContext = boardContext;
        this.issue = issue;
        this.parent = parent;
    }

    public MutableIssue getIssue() {
        return issue;
    }

    public Long getId() {
        return issue.getId();
    }

    public Project getProject() {
        return issue.getProjectObject();
    }

    public IssueType getIssueType() {
        return issue.getIssueType();
    }

    public BoardIssue getParent() {
        return parent;
    }

    public boolean isSubTask() {
        return parent != null;
    }

    public BoardContext getBoardContext() {
        return boardContext;
    }
}
