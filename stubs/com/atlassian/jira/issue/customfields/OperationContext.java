// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields;

import java.util.Map;

public interface OperationContext {

    Map<String, Object> getFieldValuesHolder();
}
