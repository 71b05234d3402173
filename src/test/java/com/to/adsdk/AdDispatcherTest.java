/*
 * Drives the AdDispatcher singleton under Robolectric, which loads ads through the network entries
 * of a placement and reports them to a listener. Each test builds an AdCallback in one of two
 * ways: from a scene id, so the dispatcher finds the placement itself, or through request(), which
 * starts the callback on one JSON network entry with a format code. The listeners record what
 * arrives, and the main looper is idled so that posted callbacks run before the asserts. The tests
 * cover fallback between entries, cache hits that keep their ids, the report a splash sends when
 * shown, and an interstitial wrapper's show and close callbacks.
 */
package com.to.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.lanlevio.wifimaster.constant.AdScene;
import com.to.adsdk.listener.AdEventListener;
import com.to.adsdk.listener.InterstitialAdListener;
import com.to.adsdk.listener.RewardVideoAdListener;
import com.to.adsdk.rewardvideo.RewardAdBase;
import com.to.adsdk.wrapper.AdWrap;
import com.to.adsdk.wrapper.ad.AdWrapper;
import com.to.base.network2.PlacementInfo;
import com.to.tosdk.AdReport;
import com.to.tosdk.ReportSender;

import org.json.JSONException;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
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
        // Only the scene is given here; the dispatcher has to work out the placement and its
        // network list from it.
        builder.setSceneId(AdScene.INTERACTION_NET_OPT.getAdSceneId());
        builder.setSceneDesc(AdScene.INTERACTION_NET_OPT.getAdSceneDesc());
        AdCallback adCallback = builder.build();
        // Holds wrappers and errors in one list so the test can see which one arrived first.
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
        // The loads answer through main-looper posts, so nothing reaches got until the looper is
        // idled; this also runs the fall-through to the next entry.
        shadowOf(Looper.getMainLooper()).idle();

        // If the first callback was the error, the cast throws ClassCastException, and an empty
        // list throws on get(0), so the test fails whenever the fall-through did not deliver a
        // wrapper first.
        assertNotNull((AdWrapper) got.get(0));
        // The ad source is the platform of the entry that served the ad; "2" is the same platform
        // value that the mediation entry in interstitialWrapperReportsShowAndClose carries.
        assertEquals("2", adCallback.getAdSource());
    }

    /**
     * A request for one network entry, as the dispatcher starts it.
     */
    private static AdCallback request(String entry, String format) throws JSONException {
        AdCallback adCallback = new AdCallback.Builder().setPlacementId("placement").setSceneId("scene")
                .setParam("slot").setAsync(true).build();
        // start takes the single entry and a format code: these tests pass "14" for reward video,
        // "10" for splash and "13" for interstitial.
        adCallback.start(Collections.singletonList(new PlacementInfo(new JSONObject(entry))), format);
        return adCallback;
    }

    /**
     * Loads the same reward video request twice: the second comes from the loader's cache and
     * reports the same ids as the first.
     */
    private static List<String> loadRewardVideoTwice(String entry) throws JSONException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> got = new ArrayList<>();
        // Each round builds a new request, so the loader's cache is the only link between the two
        // rounds.
        for (int i = 0; i < 2; i++) {
            AdDispatcher.getInstance().loadRewardVideoAd(activity, request(entry, "14"), new RewardVideoAdListener() {
                @Override
                public void onAdReady(AdInfo adInfo) {
                }

                @Override
                public void onAdLoaded(RewardAdBase rewardAd, AdInfo adInfo, boolean fromCache) {
                    // The suffix marks a cache hit, so round two must equal round one's text plus
                    // " from cache"; any id that changed in the cached AdInfo would break that
                    // equality.
                    got.add(adInfo + (fromCache ? " from cache" : ""));
                }

                @Override
                public void onError(AdError2 error, AdInfo adInfo) {
                }
            });
            // Idling inside the loop lets round one finish and fill the cache before round two
            // starts.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got;
    }

    @Test
    public void gdtCachedRewardVideoKeepsTheCodeId() throws JSONException {
        // GDT entry, platform "8", carrying only appId and codeId.
        List<String> got = loadRewardVideoTwice("{\"platform\":\"8\",\"appId\":\"gdt-app\",\"codeId\":\"gdt-code\"}");
        assertEquals(got.get(0) + " from cache", got.get(1));
    }

    @Test
    public void ttCachedRewardVideoKeepsTheSlotId() throws JSONException {
        // TT entry, platform "15"; unlike the GDT entry, it also carries an appName.
        List<String> got = loadRewardVideoTwice("{\"platform\":\"15\",\"appId\":\"tt-app\",\"appName\":\"n\",\"codeId\":\"tt-code\"}");
        assertEquals(got.get(0) + " from cache", got.get(1));
    }

    /**
     * A TT splash reports its show with the network's app id and code id, and the scene as page.
     */
    @Test
    public void ttSplashReportsItsOwnIds() throws JSONException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // Set as the content view so the container is attached to the activity's window when the
        // splash goes into it.
        activity.setContentView(container);
        AdDispatcher.getInstance().loadSplashAd(activity,
                request("{\"platform\":\"15\",\"appId\":\"tt-app\",\"appName\":\"n\",\"codeId\":\"tt-splash\"}", "10"),
                null, container, new AdEventListener() {
                    @Override
                    public void onAdRequest(AdInfo adInfo) {
                    }

                    @Override
                    public void onAdLoaded(AdWrap adWrap, AdInfo adInfo, boolean fromCache) {
                    }

                    @Override
                    public void onAdShow(AdInfo adInfo) {
                    }

                    @Override
                    public void onAdClicked(AdInfo adInfo) {
                    }

                    @Override
                    public void onError(AdError2 error, AdInfo adInfo) {
                    }

                    @Override
                    public void onAdClose(AdInfo adInfo) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();

        List<AdReport> sent = ReportSender.getSent();
        // The last report sent is taken to be the show.
        AdReport show = sent.get(sent.size() - 1);
        assertEquals("9000000041", show.get("event"));
        // Joining the three fields lets one assert check the entry's app id, its code id as adId,
        // and the request's scene id "scene" as pageId.
        assertEquals("tt-app tt-splash scene", show.get("appId") + " " + show.get("adId") + " " + show.get("pageId"));
    }

    /**
     * The mediation interstitial's wrapper tells its listener of the show and, once the user
     * closes the ad, of the close.
     */
    @Test
    public void interstitialWrapperReportsShowAndClose() throws JSONException {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> got = new ArrayList<>();
        AdDispatcher.getInstance().loadInterstitialAd(activity,
                request("{\"platform\":\"2\",\"appId\":\"m-app\",\"codeId\":\"m-code\"}", "13"),
                new InterstitialAdListener() {
                    @Override
                    public void onAdReady(AdInfo adInfo) {
                    }

                    @Override
                    public void onAdLoaded(AdWrapper adWrapper, AdInfo adInfo, boolean fromCache) {
                        // The listener is set before show() so that a show callback fired during
                        // show() still reaches it.
                        adWrapper.setListener(new AdWrapper.AdListener() {
                            @Override
                            public void onAdShow() {
                                got.add("show");
                            }

                            @Override
                            public void onAdClose() {
                                got.add("close");
                            }
                        });
                        adWrapper.show(activity, null);
                    }

                    @Override
                    public void onError(AdError2 error, AdInfo adInfo) {
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        // The interstitial here appears as a dialog; dismissing the latest dialog plays the user's
        // close, and the next idle delivers onAdClose.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // Order counts as well: show must be recorded before close.
        assertEquals("[show, close]", got.toString());
    }
}
