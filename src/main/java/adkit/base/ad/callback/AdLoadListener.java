package adkit.base.ad.callback;

import android.view.View;

import mediation.client.api.AdError2;

/**
 * The app's listener of a native ad: the failure, the rendered ad with its view, a click, and the
 * close (does nothing unless overridden).
 */
public abstract class AdLoadListener {

    public abstract void onAdError(AdError2 error);

    public abstract void onAdLoaded(AdController adController, View view);

    public abstract void onAdClick(View view);

    /**
     * Only the close has a default. The failure, the load and the click must be implemented.
     */
    public void onAdClosed() {
    }
}
