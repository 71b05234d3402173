/*
 * Each test drives one ad scene through an AdManager entry point on a Robolectric activity and
 * records every callback into the shared list got, in the order the callbacks arrive. The main
 * looper is then idled so that queued work runs, and the asserts read got by position. The
 * page-change test also edits the shipped config's placements and puts them back in a finally
 * block. Each listener type brings its own callbacks: native and draw give views, the interstitial
 * gives a LoadedAd plus show and close, and the reward video gives complete, reward and close.
 */
package ad.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanlevio.wifimaster.ad.interstitial.InterstitialAdManager;
import com.lanlevio.wifimaster.constant.AdScene;
import com.lib.common.utils.SharedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.sdk.api.interstitial.LoadedAd;
import ad.sdk.api.rewardvideo.RewardVideoHolder;
import ad.sdk.api.rewardvideo.RewardVideoLoadListener;
import adcore.open.api.AdInfo;
import adkit.base.ad.AdManager;
import adkit.base.ad.AdRequest;
import adkit.base.ad.callback.AdController;
import adkit.base.ad.callback.AdLoadListener;
import adkit.base.ad.render.AdViewListener;
import app.config.ShippedConfig;
import mediation.client.api.AdError2;
import tp.almighty.wifimaster.R;

/**
 * Ad requests of the app's scenes, from the app-facing AdManager through AdManagerImpl, the
 * dispatcher and the configured loader to the network stand-in and back.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Activity activity;
    /**
     * JUnit builds a new test instance for each method, so this list starts empty in every test;
     * the asserts index into it, so arrival order matters.
     */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can host the ad
        // dialogs and inflate the ad views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Only the scene id and description are set, so the scene alone picks the placement and its
     * configured loader.
     */
    private static AdRequest request(AdScene scene) {
        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
        builder.setAdSceneId(scene.getAdSceneId());
        builder.setAdSceneDesc(scene.getAdSceneDesc());
        return builder.build();
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due;
     * idle(0) runs only what is already queued.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void nativeAdComesBackRenderedByItsStyle() {
        AdManager.getInstance().loadAd(activity, request(AdScene.NATIVE_CLEAN_WX), new AdLoadListener() {
            @Override
            public void onAdError(AdError2 error) {
                got.add(error);
            }

            @Override
            public void onAdLoaded(AdController adController, View view) {
                got.add(view);
            }

            @Override
            public void onAdClick(View view) {
            }
        });
        // The load result is read only after the queued main-looper work has run.
        idle(0);

        View view = (View) got.get(0);
        // card style 2 of the scene's placement: its layout has the top background
        assertNotNull(view.findViewById(R.id.top_bg_lay));
        // The title view of the rendered card must hold the text "Ad".
        assertEquals("Ad", ((TextView) view.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        // The interstitial uses a different listener type, so got holds the LoadedAd first and
        // then the strings "show" and "close".
        AdManager.getInstance().load(activity, request(AdScene.INTERACTION_FEEDS_TAB), new adsdk.core.api.load.AdLoadListener() {
            @Override
            public void onLoaded(LoadedAd ad, AdInfo adInfo, boolean fromCache) {
                got.add(ad);
            }

            @Override
            public void onShow(AdInfo adInfo) {
                got.add("show");
            }

            @Override
            public void onClose(AdInfo adInfo) {
                got.add("close");
            }
        });
        idle(0);
        ((LoadedAd) got.get(0)).show(activity);
        idle(0);
        // Dismissing the most recent dialog is how the test closes the shown interstitial, and
        // that close must reach onClose.
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);

        // got[0] is the ad, so the show and close callbacks must follow it at indices 1 and 2.
        assertEquals("show", got.get(1));
        assertEquals("close", got.get(2));
    }

    /**
     * The main page's interstitial is used up once shown: when the next load fails, a page change
     * after the interval loads again instead of showing the used ad.
     */
    @Test
    public void pageChangeInterstitialIsShownOnce() throws JSONException {
        // The flag is written before the manager is built, so whatever the manager reads at
        // construction already sees false.
        SharedPrefs prefs = SharedPrefs.getInstance("cleaner_cache");
        prefs.putBoolean("sp_key_first_enter_main", false);
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        // Lets the manager's first load finish, so show(1) below has a loaded ad even though the
        // placements are removed next.
        idle(0);
        JSONObject placements = ShippedConfig.get().getJSONObject("placements");
        // Removing the scene's placements makes every later load for this scene fail; the removed
        // value is kept so the finally block can restore the shared config for the other tests.
        Object entries = placements.remove(AdScene.INTERACTION_FEEDS_TAB.getAdSceneId());
        try {
            assertTrue(manager.show(1));
            ShadowDialog.getLatestDialog().dismiss();
            idle(0);
            // the interval (1 minute) has passed since the close
            prefs.putLong("sp_key_interstitial_ad_show_time", System.currentTimeMillis() - 2 * 60 * 1000);
            // The interval has passed but no fresh ad loaded, so false shows the used ad was not
            // shown again.
            assertFalse(manager.show(2));
        } finally {
            placements.put(AdScene.INTERACTION_FEEDS_TAB.getAdSceneId(), entries);
        }
    }

    @Test
    public void rewardVideoCompletesRewardsAndCloses() {
        // show is called inside the loaded callback, so load and show both happen within the idle
        // at 371.
        AdManager.getInstance().loadRewardVideo(activity, request(AdScene.INTERACTION_CLEAN_SHORT_VIDEO), new RewardVideoLoadListener() {
            @Override
            public void onRewardVideoLoaded(RewardVideoHolder holder, AdInfo adInfo, boolean fromCache) {
                holder.show(activity);
            }

            @Override
            public void onVideoComplete(AdInfo adInfo) {
                got.add("complete");
            }

            @Override
            public void onRewardVerify(AdInfo adInfo) {
                got.add("reward");
            }

            @Override
            public void onAdClose(AdInfo adInfo) {
                got.add("close");
            }
        });
        // 1500 ms on the fake clock lets completion and reward arrive before the dialog is
        // dismissed and produces the close.
        idle(1500);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);

        // ArrayList.toString joins the entries in brackets with ", ", so this one assert checks
        // both the contents and their order.
        assertEquals("[complete, reward, close]", got.toString());
    }

    @Test
    public void drawAdRenders() {
        // This overload takes an AdViewListener, which gets the rendered view through onViewRender
        // instead of a controller.
        AdManager.getInstance().loadAd(activity, request(AdScene.DRAW_VIDEO_SHORT_VIDEO), new AdViewListener() {
            @Override
            public void onViewRender(View view) {
                got.add(view);
            }

            @Override
            public void onAdError(AdError2 error) {
                got.add(error);
            }

            @Override
            public void onAdClick(View view) {
            }
        });
        idle(0);

        // The rendered draw view is itself cast to TextView, so here the whole view is a single
        // text reading "Ad".
        assertEquals("Ad", ((TextView) got.get(0)).getText().toString());
    }
}
