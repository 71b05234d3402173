// Stand-in for the maker's config server's placement record (com.to.base.network2.PlacementInfo):
// one ad network entry of a placement, read from the shipped config file instead of the server.
package com.to.base.network2;

import org.json.JSONObject;

public class PlacementInfo {

    private final String status;
    private final String platform;
    private final String appId;
    private final String appName;
    private final String codeId;
    private final String channelId;
    private final int styleType;

    public PlacementInfo(JSONObject json) {
        status = json.optString("status", null);
        platform = json.optString("platform", null);
        appId = json.optString("appId", null);
        appName = json.optString("appName", null);
        codeId = json.optString("codeId", null);
        channelId = json.optString("channelId", null);
        styleType = json.optInt("styleType");
    }

    public String getStatus() {
        return status;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getStyleType() {
        return styleType;
    }
}
