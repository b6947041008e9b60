/*
 * Checked exception carrying an id beside the message; IssueField.validate passes a field label as
 * the id and an error key as the message.
 */
package com.rennotec.greenhopper;

public class GreenHopperException extends Exception {
    private final String id;

    public GreenHopperException(String id, String message) {
        super(message);
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
