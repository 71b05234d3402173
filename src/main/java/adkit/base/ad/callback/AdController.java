package adkit.base.ad.callback;

import android.view.View;

import com.to.adsdk.wrapper.nativead.BaseNativeAdWrapper;

/**
 * A rendered native ad, handed to the app together with its view: the app passes its own pause,
 * resume and destroy on to the ad.
 */
public class AdController {

    private final BaseNativeAdWrapper nativeAd;

    /**
     * The view is not kept. Only the wrapper is used, for pause, resume and destroy.
     */
    public AdController(BaseNativeAdWrapper nativeAd, View view) {
        this.nativeAd = nativeAd;
    }

    public void pause() {
        nativeAd.pause();
    }

    public void resume() {
        nativeAd.resume();
    }

    public void destroy() {
        nativeAd.destroy();
    }
}
