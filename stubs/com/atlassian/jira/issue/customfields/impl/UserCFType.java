// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields.impl;

import com.atlassian.jira.component.ComponentAccessor;
import com.atlassian.jira.issue.customfields.CustomFieldType;
import com.atlassian.jira.user.ApplicationUser;
import com.atlassian.jira.user.util.UserManager;

public class UserCFType extends CustomFieldType {

    public ApplicationUser getSingularObjectFromString(String name) {
        ApplicationUser user = ComponentAccessor.getComponent(UserManager.class).getUserByName(name);
        if (user == null) {
            throw new FieldValidationException(name);
        }
        return user;
    }
}
