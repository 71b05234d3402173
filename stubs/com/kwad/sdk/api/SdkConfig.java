// Stand-in for Kuaishou's init config (com.kwad.sdk.api.SdkConfig); the values are only kept.
package com.kwad.sdk.api;

public class SdkConfig {

    private final String appId;

    private SdkConfig(Builder builder) {
        appId = builder.appId;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Dropped in this stub; the SDK uses it for download notifications.
         */
        public Builder showNotification(boolean show) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
