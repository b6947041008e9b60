// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields.option;

import java.util.*;

public class Options extends ArrayList<Option> {

    public Options(Option... options) { super(Arrays.asList(options)); }
}
