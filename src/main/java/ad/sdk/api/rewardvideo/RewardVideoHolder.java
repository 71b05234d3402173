package ad.sdk.api.rewardvideo;

import android.app.Activity;

import com.to.adsdk.rewardvideo.RewardAdBase;

/**
 * A loaded reward video, handed to the app. show() plays it; what it reports goes to the listener
 * it was loaded with.
 */
public class RewardVideoHolder {

    private final RewardAdBase rewardAd;
    private final RewardVideoLoadListener listener;

    public RewardVideoHolder(RewardAdBase rewardAd, RewardVideoLoadListener listener) {
        this.rewardAd = rewardAd;
        this.listener = listener;
    }

    public void show(Activity activity) {
        // The load listener is also a RewardAdListener, so this one object receives both the load
        // callbacks and the show callbacks.
        rewardAd.show(activity, listener);
    }
}
