/*
 * Turns a date into a Calendar in the default time zone, set to midnight of that day, e.g. 14:35
 * becomes 00:00 of the same day.
 */
package com.rennotec.greenhopper.charts;

import java.util.*;

import org.apache.commons.lang.time.DateUtils;

public class GHChartUtil {

    public static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.truncate(date, Calendar.DATE));
        return calendar;
    }
}
