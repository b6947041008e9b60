// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields.impl;

import com.atlassian.jira.issue.customfields.CustomFieldType;
import com.atlassian.jira.user.ApplicationUser;

public class MultiUserCFType extends CustomFieldType {

    public ApplicationUser getSingularObjectFromString(String name) { return new UserCFType().getSingularObjectFromString(name); }
}
