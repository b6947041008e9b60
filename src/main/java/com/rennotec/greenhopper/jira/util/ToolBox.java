/*
 * Returns a new array one element longer, with the value at the end, e.g. {"a","b"} plus "c" gives
 * {"a","b","c"}; the input array is left as it is.
 */
package com.rennotec.greenhopper.jira.util;

import java.util.Arrays;

public class ToolBox {

    public static String[] addToArray(String[] array, String value) {
        String[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = value;
        return result;
    }
}
