// Stand-in for JIRA.
package com.atlassian.jira.util;

import java.util.*;

public class ErrorCollection {
    private List<String> messages = new ArrayList<String>();

    public void addErrorMessage(String message) { messages.add(message); }
    public Collection<String> getErrorMessages() { return messages; }
    /**
     * Counts only general messages; JIRA also counts field errors.
     */
    public boolean hasAnyErrors() { return !messages.isEmpty(); }
}
