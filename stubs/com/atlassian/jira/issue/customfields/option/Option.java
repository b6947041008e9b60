// Stand-in for JIRA.
package com.atlassian.jira.issue.customfields.option;

public class Option {
    private Long optionId;
    private String value;

    public Option(Long optionId, String value) {
        this.optionId = optionId;
        this.value = value;
    }

    public Long getOptionId() { return optionId; }
    public String toString() { return value; }
}
