/*
 * Hosts the result fragment alone in a plain AppCompatActivity. It checks the title and subtitle
 * texts, one ad view in the ad layout, and the feed web view's local asset URL. It also checks
 * that the feed container shows once the page finishes, and that a tapped link opens
 * WebViewActivity with the link in its key_url extra.
 */
package com.lanlevio.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.view.activity.WebViewActivity;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tp.almighty.wifimaster.R;

@RunWith(RobolectricTestRunner.class)
public class CommonCleanResultFragmentTest {

    @Test
    public void showsTitleAdsAndFeedAndOpensFeedLinksInTheWebPage() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance(
                "清理完成", "手机已经很干净了", AdScene.NATIVE_CLEAN_SHORT_VIDEO);
        // commitNow attaches the fragment at once, so requireView works just after; the idle runs
        // whatever the fragment posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View root = fragment.requireView();

        assertEquals("清理完成", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("手机已经很干净了", ((TextView) root.findViewById(R.id.tv_subtitle)).getText().toString());
        ViewGroup ads = root.findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, ads.getVisibility());
        assertEquals(1, ads.getChildCount());

        WebView feed = root.findViewById(R.id.web_view);
        String feedUrl = shadowOf(feed).getLastLoadedUrl();
        // Robolectric's WebView loads nothing but records the last URL it was asked to load.
        assertEquals("file:///android_asset/cpu_feed.html?channel=1022", feedUrl);
        // The page never really finishes under Robolectric, so the client's callback is called by
        // hand.
        shadowOf(feed).getWebViewClient().onPageFinished(feed, feedUrl);
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_feeds).getVisibility());

        String link = "file:///android_asset/cpu_article.html?item=1";
        // Returning true tells the web view not to load the link itself; the fragment opens it in
        // a new screen instead.
        assertTrue(shadowOf(feed).getWebViewClient().shouldOverrideUrlLoading(feed, link));
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("key_url"));
    }
}
