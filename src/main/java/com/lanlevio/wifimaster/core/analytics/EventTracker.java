package com.lanlevio.wifimaster.core.analytics;

import com.lib.common.utils.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One analytics event: its name and the values put on it. Sending writes it to the log; there is
 * no analytics server.
 */
public class EventTracker {

    private final String name;
    /**
     * Keys are logged in the order they were first put. Putting a key again replaces its value but
     * keeps its place.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    private EventTracker(String name) {
        this.name = name;
    }

    public static EventTracker track(String name) {
        return new EventTracker(name);
    }

    public EventTracker put(String key, String value) {
        values.put(key, value);
        return this;
    }

    public void send() {
        Logger.log("EventTracker", name, values);
    }
}
