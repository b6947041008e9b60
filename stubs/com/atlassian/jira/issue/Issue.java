// Stand-in for JIRA.
package com.atlassian.jira.issue;

public interface Issue {

    Long getId();
}
