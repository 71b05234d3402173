/*
 * Keeps a per-loader cache of loaded ads keyed by code id, each held through a SoftReference to a
 * CacheEntry with the ad and the time it was stored. The garbage collector may clear an entry
 * under memory pressure; getCacheAd then drops the stale key and returns null. putCacheAd creates
 * the map on first use and replaces any entry for the same id.
 */
package com.to.adsdk.gdt;

import android.text.TextUtils;

import com.to.adsdk.CacheEntry;
import com.to.base.common.AdLog;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseAdLoader implements AdFormatLoader {
    private Map<String, SoftReference<CacheEntry>> cache;

    /**
     * Returns null for an empty or null code id, before anything is cached, or when the entry was
     * cleared. The unchecked cast takes the caller's expected type, so a mismatched entry only
     * fails at the caller's assignment.
     */
    protected <V> V getCacheAd(String adCodeId) {
        if (!TextUtils.isEmpty(adCodeId) && cache != null) {
            V ad = null;
            SoftReference<CacheEntry> ref = cache.get(adCodeId);
            AdLog.i("ToSdk", "BaseAdLoader", "getCacheAd ref", ref, adCodeId);
            if (ref != null) {
                CacheEntry cacheEntry = ref.get();
                AdLog.i("ToSdk", "BaseAdLoader", "getCacheAd wrap", cacheEntry, adCodeId);
                if (cacheEntry != null) {
                    ad = (V) cacheEntry.value;
                } else {
                    cache.remove(adCodeId);
                }
            }
            return ad;
        }
        return null;
    }

    public void removeCacheAd(String adCodeId) {
        AdLog.i("ToSdk", "BaseAdLoader", "removeCacheAd", adCodeId);
        if (cache != null) {
            cache.remove(adCodeId);
        }
    }

    protected <V> void putCacheAd(String adCodeId, V ad) {
        AdLog.i("ToSdk", "BaseAdLoader", "putCacheAd", adCodeId);
        if (cache == null) {
            cache = new HashMap<>();
        }
        // The stored time is kept in the entry but not read by this class.
        CacheEntry<V> wrap = new CacheEntry<>(ad, System.currentTimeMillis());
        cache.put(adCodeId, new SoftReference<>(wrap));
    }
}
