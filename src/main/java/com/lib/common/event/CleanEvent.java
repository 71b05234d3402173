package com.lib.common.event;

/**
 * A clean step posted on the event bus; its code tells which step.
 */
public class CleanEvent {

    private final int code;

    public CleanEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
