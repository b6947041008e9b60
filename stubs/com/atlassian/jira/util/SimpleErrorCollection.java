// Stand-in for JIRA.
package com.atlassian.jira.util;

public class SimpleErrorCollection extends ErrorCollection {
}
