// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields;

import com.atlassian.jira.issue.operation.IssueOperations;

import java.util.Map;

public class OperationContextImpl implements OperationContext {
    private Map<String, Object> fieldValuesHolder;

    /**
     * The operation is dropped; JIRA's class keeps it for getIssueOperation.
     */
    public OperationContextImpl(IssueOperations issueOperation, Map<String, Object> fieldValuesHolder) { this.fieldValuesHolder = fieldValuesHolder; }
    public Map<String, Object> getFieldValuesHolder() { return fieldValuesHolder; }
}
