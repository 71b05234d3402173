package com.to.adsdk;

/**
 * A cached ad and the time it was put in the cache.
 */
public class CacheEntry<V> {

    /**
     * Both fields are final, so re-caching an ad needs a new entry with its new time.
     */
    public final V value;
    public final long timeMillis;

    public CacheEntry(V value, long timeMillis) {
        this.value = value;
        this.timeMillis = timeMillis;
    }
}
