/*
 * Show stores the caller's callback, and the on* methods, called from outside with the
 * interstitial's events, forward to it and to the AdListener; events that arrive before show reach
 * no callback but are still reported.
 */
package com.to.adsdk.wrapper.ad;

import android.app.Activity;

import com.to.adsdk.AdCallback;
import com.to.adsdk.gdt.AdLoader;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;

import mediation.client.api.AdError2;
import adcore.open.api.AdInfo;
import mediation.client.api.callback.AdShowCallback;
import mediation.core.common.api.AdErrorCause;
import mediation.core.common.api.AdEventInfo;
import mediation.sdk.interstitial.api.InterstitialAd;

/**
 * Adapts a mediation InterstitialAd to AdWrapper. It forwards the handle's events to the show callback and sends
 * a report for shown, clicked and closed events.
 */
public class ExpressAdWrapper extends AdWrapper {
    private InterstitialAd ad;
    private String configAppId;
    private AdShowCallback callback;

    /**
     * config must be non-null here, although the base constructor accepts null. configAppId holds
     * config.getAppId(), while getAppId() returns the config tag.
     */
    public ExpressAdWrapper(InterstitialAd ad, AdCallback config) {
        super(config);
        configAppId = config.getAppId();
        this.ad = ad;
    }

    @Override
    public void show(Activity activity, AdShowCallback callback) {
        // Stored before the ready check so the failure path and every later event use this
        // callback.
        this.callback = callback;
        if (ad != null && ad.isReady()) {
            ad.show(activity);
        } else {
            // When the ad is missing or not ready, the listener is told the ad closed and the
            // callback gets a failure with an empty code and no event info.
            if (listener != null) {
                listener.onAdClose();
            }
            if (this.callback != null) {
                this.callback.onAdFailed(toAdInfo(null), new AdError2("", "ad not ready"));
            }
        }
    }

    private AdInfo toAdInfo(AdEventInfo eventInfo) {
        return AdLoader.buildAdInfo(getAppId(), configAppId, getPlacementId(), eventInfo);
    }

    public InterstitialAd getAd() {
        return ad;
    }

    public void onAdLoaded(final AdEventInfo eventInfo) {
        if (callback != null) {
            callback.onAdLoaded(toAdInfo(eventInfo));
        }
    }

    /**
     * A failure also ends the display for the listener, matching the not-ready path in show.
     */
    public void onAdFailed(AdErrorCause adErrorCause) {
        if (listener != null) {
            listener.onAdClose();
        }
        if (callback != null) {
            callback.onAdFailed(toAdInfo(null), new AdError2(adErrorCause));
        }
    }

    public void onAdShown(final AdEventInfo eventInfo) {
        if (listener != null) {
            listener.onAdShow();
        }
        if (callback != null) {
            callback.onAdShown(toAdInfo(eventInfo));
        }
        reportEvent("9000000041", eventInfo);
    }

    /**
     * Only forwards; unlike shown, clicked and closed, no report is sent.
     */
    public void onAdEnd(final AdEventInfo eventInfo) {
        if (callback != null) {
            callback.onAdEnd(toAdInfo(eventInfo));
        }
    }

    public void onAdClosed(final AdEventInfo eventInfo) {
        if (listener != null) {
            listener.onAdClose();
        }
        if (callback != null) {
            callback.onAdClosed(toAdInfo(eventInfo));
        }

        reportEvent("9000000043", eventInfo);
    }

    public void onAdClicked(final AdEventInfo eventInfo) {
        if (callback != null) {
            callback.onAdClick(toAdInfo(eventInfo));
        }
        reportEvent("9000000042", eventInfo);
    }

    private void reportEvent(String event, AdEventInfo eventInfo) {
        AdReport.Builder builder = new AdReport.Builder();
        builder.setEventId(event);
        builder.setSdkType("2");
        builder.setSourceType("13");
        // The id crossovers in AdWrapper cancel here: setPlacementId receives
        // config.getPlacementId() and setSlotId receives config.getSlotId(), unless setPlacementId
        // replaced the value, which then lands in the slot id.
        builder.setTag(getAppId());
        builder.setPosition(configAppId);
        builder.setPlacementId(getSlotId());
        builder.setSlotId(getPlacementId());
        // Result code and extra stay unset when the caller passes null event info.
        if (eventInfo != null) {
            builder.setResultCode(String.valueOf(eventInfo.getCode()));
            builder.setExtra(eventInfo.getMessage());
        }
        ReportSender.send(builder.build());
    }
}
