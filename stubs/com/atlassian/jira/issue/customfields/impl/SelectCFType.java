// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields.impl;

import com.atlassian.jira.issue.context.ProjectContext;
import com.atlassian.jira.issue.customfields.*;
import com.atlassian.jira.issue.customfields.option.Options;
import com.atlassian.jira.issue.fields.config.FieldConfig;

public class SelectCFType extends CustomFieldType implements MultipleCustomFieldType {

    public Options getOptions(FieldConfig config, ProjectContext context) { return config.getOptions(); }
}
