/*
 * Common state for the reward ad variants: placement, channel and source ids copied from an
 * AdCallback, and an optional ShowListener. Subclasses notify the ShowListener on show or failure.
 * Each variant implements the abstract show.
 */
package com.to.adsdk.rewardvideo;

import android.app.Activity;

import com.to.adsdk.AdCallback;
import adcore.open.api.listener.RewardAdListener;

public abstract class RewardAdBase {

    private String placementId;
    private String sourceTag;
    private String channelId;
    /**
     * Protected so subclasses call it directly. It stays null until setShowListener is called, so
     * every use is null-checked.
     */
    protected ShowListener showListener;

    public RewardAdBase(AdCallback callback) {

        // A null callback leaves all three ids null. setIds can fill two of them later, but never
        // placementId.
        if (callback != null) {
            this.placementId = callback.getPlacementId();
            this.channelId = callback.getChannelId();
            this.sourceTag = callback.getSourceTag();
        }
    }

    /**
     * Overrides sourceTag and channelId only; placementId keeps its constructor value.
     */
    public void setIds(String sourceTag, String channelId) {
        this.sourceTag = sourceTag;
        this.channelId = channelId;
    }


    public String getPlacementId() {
        return placementId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public abstract void show(Activity activity, RewardAdListener adListener);
    public interface ShowListener{

        void onAdShow();

        void onAdFailed();

    }

    public void setShowListener(ShowListener showListener){
        this.showListener = showListener;
    }

}
