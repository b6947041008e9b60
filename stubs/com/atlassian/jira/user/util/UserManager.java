// Stand-in for JIRA.
package com.atlassian.jira.user.util;

import com.atlassian.jira.user.ApplicationUser;

public class UserManager {
    private ApplicationUser[] users;

    public UserManager(ApplicationUser... users) { this.users = users; }

    public ApplicationUser getUserByName(String name) {
        for (ApplicationUser user : users) {
            // Exact, case-sensitive match, unlike JIRA, whose usernames are case-insensitive.
            if (user.getName().equals(name)) {
                return user;
            }
        }
        return null;
    }
}
