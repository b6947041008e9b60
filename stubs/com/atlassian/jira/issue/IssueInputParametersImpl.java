// Stand-in for JIRA.
package com.atlassian.jira.issue;

import java.util.Map;

public class IssueInputParametersImpl extends IssueInputParameters {

    public IssueInputParametersImpl(Map<String, String[]> actionParameters) { super(actionParameters); }
}
