/*
 * Holds the current user and field manager for a board request and hands out Board objects for
 * versions and components. Both board kinds only wrap the id string, and getHierarchy turns that
 * string into a list of at most one numeric id.
 */
package com.rennotec.greenhopper.jira.boards;

import com.atlassian.greenhopper.service.issue.IssueFieldManager;
import com.atlassian.jira.user.ApplicationUser;

import java.util.*;

import org.apache.commons.lang.StringUtils;

public class BoardContext {
    private final ApplicationUser user;
    private final IssueFieldManager issueFieldManager;

    public BoardContext(ApplicationUser user, IssueFieldManager issueFieldManager) {
        this.user = user;
        this.issueFieldManager = issueFieldManager;
    }

    public ApplicationUser getUser() {
        return user;
    }

    public IssueFieldManager getIssueFieldManager() {
        return issueFieldManager;
    }

    public Board getVersionBoard(String versionId) {
        return new Board(versionId);
    }

    public Board getComponentBoard(String componentId) {
        return new Board(componentId);
    }

    public static class Board {
        private final String id;

        public Board(String id) {
            this.id = id;
        }

        public List<Long> getHierarchy() {
            List<Long> ids = new ArrayList<Long>();
            // Blank ids and "-1" give an empty list. Any other id must parse as a long, e.g. "42"
            // gives [42], while "abc" throws NumberFormatException.
            if (!StringUtils.isBlank(id) && !id.equals("-1")) {
                ids.add(Long.valueOf(id));
            }
            return ids;
        }
    }
}
