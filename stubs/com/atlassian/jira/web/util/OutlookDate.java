// Stand-in for JIRA.
package com.atlassian.jira.web.util;

import java.text.*;
import java.util.*;

public class OutlookDate {

    public Date parseDatePicker(String date) throws ParseException {
        // The pattern is fixed here; JIRA uses its configured date format.
        SimpleDateFormat format = new SimpleDateFormat("d/MMM/yy", Locale.ENGLISH);
        format.setLenient(false);
        return format.parse(date);
    }
}
