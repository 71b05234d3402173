// Stand-in for the Baidu content SDK's CpuInfoManager: the feed of a channel is a page shipped
// in the app's assets; no network.
package com.baidu.mobads;

import android.content.Context;

public class CpuInfoManager {

    public interface UrlListener {
        void onUrl(String url);
    }

    static String feedUrl(int channelId) {
        return "file:///android_asset/cpu_feed.html?channel=" + channelId;
    }

    public static void getCpuInfoUrl(Context context, String appId, int channelId, UrlListener listener) {
        listener.onUrl(feedUrl(channelId));
    }
}
