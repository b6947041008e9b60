/*
 * Base for per-issue editors. It keeps the wrapped board issue, the issue's board context taken
 * once at construction, a logger named after the runtime class, and an insertion-ordered error
 * map.
 */
package com.rennotec.greenhopper.jira.util;

import com.atlassian.jira.issue.MutableIssue;
import com.rennotec.greenhopper.jira.boards.BoardContext;
import com.rennotec.greenhopper.jira.boards.issueviews.BoardIssue;

import java.util.*;

import org.apache.commons.logging.*;

public abstract class IssueManager {
    protected final Log log = LogFactory.getLog(getClass());
    protected final BoardIssue boardIssue;
    protected final BoardContext boardContext;
    protected final Map<String, String> errors = new LinkedHashMap<String, String>();

    public IssueManager(BoardIssue boardIssue) {
        this.boardIssue = boardIssue;
        this.boardContext = boardIssue.getBoardContext();
    }

    public MutableIssue getIssue() {
        return boardIssue.getIssue();
    }

    public Map<String, String> getErrors() {
        // Returns the live map, not a copy, so callers see later changes.
        return errors;
    }

    public abstract Map<String, Object> getArgs(String[] fields, String[] values);
}
