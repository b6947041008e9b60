/*
 * Labels field that can turn a separated string into an ordered set of JIRA labels.
 */
package com.rennotec.greenhopper.jira.fields;

import com.atlassian.jira.issue.label.Label;

import java.util.*;

import org.apache.commons.lang.StringUtils;

public class LabelField extends IssueField {

    public LabelField(String id, String label) {
        super(id, label);
    }

    public static Set<Label> asSetofLabels(String value, String separator) {
        Set<Label> labels = new LinkedHashSet<Label>();
        // The value must not be null, because split returns null for it. The separator is treated
        // as a set of characters, and empty pieces are skipped. For example, " a, ,b" with ","
        // gives the labels "a" and then "b", because the whitespace-only piece is blank.
        for (String label : StringUtils.split(value, separator)) {
            if (!StringUtils.isBlank(label)) {
                labels.add(new Label(label.trim()));
            }
        }
        return labels;
    }
}
