package adkit.base.ad.render;

import android.view.View;

import mediation.client.api.AdError2;

/**
 * The app's listener of a draw (feed video) ad: its rendered view, the failure, a click.
 */
public interface AdViewListener {
    /**
     * None of these has a default, so all three must be implemented.
     */
    void onViewRender(View view);

    void onAdError(AdError2 error);

    void onAdClick(View view);
}
