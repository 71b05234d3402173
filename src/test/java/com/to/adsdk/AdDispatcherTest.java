package com.to.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lanlevio.wifimaster.constant.AdScene;
import com.to.adsdk.listener.InterstitialAdListener;
import com.to.adsdk.wrapper.ad.AdWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adcore.open.api.AdInfo;
import mediation.client.api.AdError2;

@RunWith(RobolectricTestRunner.class)
public class AdDispatcherTest {

    /**
     * The network optimize scene's placement lists GDT first, which loads no interstitials; the
     * request falls through to its next entry, the mediation network, which loads one.
     */
    @Test
    public void loaderFailureFallsThroughToTheNextPlacement() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdCallback.Builder builder = new AdCallback.Builder();
        builder.setSceneId(AdScene.INTERACTION_NET_OPT.getAdSceneId());
        builder.setSceneDesc(AdScene.INTERACTION_NET_OPT.getAdSceneDesc());
        AdCallback adCallback = builder.build();
        final List<Object> got = new ArrayList<>();

        AdDispatcher.getInstance().load(activity, adCallback, new InterstitialAdListener() {
            @Override
            public void onAdReady(AdInfo adInfo) {
            }

            @Override
            public void onAdLoaded(AdWrapper adWrapper, AdInfo adInfo, boolean fromCache) {
                got.add(adWrapper);
            }

            @Override
            public void onError(AdError2 error, AdInfo adInfo) {
                got.add(error);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull((AdWrapper) got.get(0));
        assertEquals("2", adCallback.getAdSource());
    }
}
