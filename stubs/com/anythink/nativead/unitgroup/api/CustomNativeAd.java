// Stand-in for AnyThink's native ad material (com.anythink.nativead.unitgroup.api.CustomNativeAd):
// a plain, self-rendered ad titled "Ad" with no images and no video.
package com.anythink.nativead.unitgroup.api;

import android.graphics.Bitmap;
import android.view.View;

public class CustomNativeAd {

    private final String codeId;

    public CustomNativeAd(String codeId) {
        this.codeId = codeId;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public View getAdMediaView(View parent, int width) {
        return null;
    }

    /**
     * The title is fixed at "Ad" here, whereas the SDK's material returns the title the ad network
     * sent.
     */
    public String getTitle() {
        return "Ad";
    }

    public String getDescriptionText() {
        return "Ad " + codeId;
    }

    public String getCallToActionText() {
        return "Open";
    }

    public String getAdFrom() {
        return "AnyThink";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }
}
