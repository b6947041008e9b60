// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields.impl;

public class MultiSelectCFType extends SelectCFType {
}
