/*
 * Orders statuses by sequence and breaks ties by id. Ids compare as strings, so with equal
 * sequences "10" sorts before "9".
 */
package com.rennotec.greenhopper.jira.util.comparator;

import com.atlassian.jira.issue.status.Status;

import java.util.Comparator;

public class StatusComparator implements Comparator<Status> {

    public int compare(Status status1, Status status2) {
        int bySequence = status1.getSequence().compareTo(status2.getSequence());
        return bySequence != 0 ? bySequence : status1.getId().compareTo(status2.getId());
    }
}
