// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields;

import com.atlassian.jira.issue.context.ProjectContext;
import com.atlassian.jira.issue.customfields.option.Options;
import com.atlassian.jira.issue.fields.config.FieldConfig;

public interface MultipleCustomFieldType {

    Options getOptions(FieldConfig config, ProjectContext context);
}
