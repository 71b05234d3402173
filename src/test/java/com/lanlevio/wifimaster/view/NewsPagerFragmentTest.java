/*
 * Hosts the news pager fragment in a bare AppCompatActivity and checks three things: that its tab
 * strip mirrors NewsPagerFragment.CHANNELS, that picking a tab moves the pager, and that each
 * channel page loads the bundled feed page with its own channel number. feedUrl digs the WebView
 * out of a page and asks its shadow for the last URL it loaded.
 */
package com.lanlevio.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanlevio.wifimaster.view.fragment.news.NewsPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tp.almighty.wifimaster.R;

@RunWith(RobolectricTestRunner.class)
public class NewsPagerFragmentTest {

    /**
     * Expects the WebView to be the first child of the first child of fl_feeds_container; any
     * other nesting makes the casts throw.
     */
    private static String feedUrl(Fragment page) {
        ViewGroup container = page.requireView().findViewById(R.id.fl_feeds_container);
        WebView webView = (WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void showsTheChannelsAndEachTabLoadsItsChannelsFeed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsPagerFragment fragment = NewsPagerFragment.newInstance(false);
        // commitNow adds the fragment at once, and the idle that follows lets its pager create the
        // pages.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = fragment.requireView().findViewById(R.id.tab_layout);
        assertEquals(NewsPagerFragment.CHANNELS.length, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("视频", tabs.getTabAt(2).getText().toString());

        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = fragment.requireView().findViewById(R.id.view_pager);
        assertEquals(2, pager.getCurrentItem());

        // Pages are read from the child fragment manager by list index, so indexes 0 and 2 are
        // expected to hold the first and third channels.
        Fragment first = fragment.getChildFragmentManager().getFragments().get(0);
        Fragment third = fragment.getChildFragmentManager().getFragments().get(2);
        assertEquals("file:///android_asset/cpu_feed.html?channel=1022", feedUrl(first));
        assertEquals("file:///android_asset/cpu_feed.html?channel=1057", feedUrl(third));
    }
}
