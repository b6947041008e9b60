// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields.impl;

import com.atlassian.jira.issue.customfields.CustomFieldType;

/**
 * Returns text unparsed; JIRA's date type parses it into a timestamp.
 */
public class DateCFType extends CustomFieldType {
}
