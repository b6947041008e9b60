/*
 * Marker type with no methods; Configuration returns sets of its DefaultWatchedField
 * implementation.
 */
package com.rennotec.greenhopper.jira.boards.stats;

public interface WatchedField {
}
