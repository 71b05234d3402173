/*
 * Callbacks a draw-ad wrapper uses to return the rendered view, a render error or a click.
 */
package com.to.adsdk.wrapper.draw;

import android.view.View;

import mediation.client.api.AdError2;

public interface DrawAdListener {
    void onRenderSuccess(View view);

    void onRenderFail(AdError2 error);

    void onAdClicked(View view);
}
