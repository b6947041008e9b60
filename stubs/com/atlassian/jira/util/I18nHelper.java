// Stand-in for JIRA.
package com.atlassian.jira.util;

import com.atlassian.jira.user.ApplicationUser;

public class I18nHelper {

    public static class BeanFactory {

        /**
         * Gives an empty helper; JIRA's translates text keys for the user.
         */
        public I18nHelper getInstance(ApplicationUser user) {
            return new I18nHelper();
        }
    }
}
