// Stand-in for JIRA.
package com.atlassian.jira.issue.fields;

public class FieldManager {

    public OrderableField getField(String id) { return new OrderableField(id); }
}
