// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields.impl;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.customfields.CustomFieldType;
import com.atlassian.jira.project.version.*;

public class VersionCFType extends CustomFieldType {

    public Version getSingularObjectFromString(String id) {
        return ComponentAccessor.getComponent(VersionManager.class).getVersion(Long.valueOf(id));
    }
}
