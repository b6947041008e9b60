// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields.impl;

import com.atlassian.jira.issue.customfields.*;

/**
 * Returns text unparsed; JIRA's number type converts it to a Double.
 */
public class NumberCFType extends CustomFieldType implements SortableCustomField {
}
