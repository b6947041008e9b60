/*
 * Looks up the options a multiple-value custom field type offers for a field configuration and
 * project context, and wraps them in an Option so that a null result reads as empty.
 */
package com.atlassian.greenhopper.customfield;

import com.atlassian.fugue.Option;
import com.atlassian.jira.issue.context.ProjectContext;
import com.atlassian.jira.issue.customfields.MultipleCustomFieldType;
import com.atlassian.jira.issue.customfields.option.Options;
import com.atlassian.jira.issue.fields.config.FieldConfig;

public class CustomFieldUtil {

    public static Option<Options> getCustomFieldTypeOptions(MultipleCustomFieldType type, FieldConfig config, ProjectContext context) {
        return Option.option(type.getOptions(config, context));
    }
}
