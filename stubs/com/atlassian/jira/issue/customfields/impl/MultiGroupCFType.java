// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields.impl;

import com.atlassian.crowd.embedded.api.Group;
import com.atlassian.jira.issue.customfields.CustomFieldType;

public class MultiGroupCFType extends CustomFieldType {
    private Group[] groups;

    /**
     * Groups come only from the constructor, not JIRA's group store.
     */
    public MultiGroupCFType(Group... groups) { this.groups = groups; }

    public Group getSingularObjectFromString(String name) {
        for (Group group : groups) {
            if (group.getName().equals(name)) {
                return group;
            }
        }
        throw new FieldValidationException(name);
    }
}
