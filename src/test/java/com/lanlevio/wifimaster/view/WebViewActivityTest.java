/*
 * Checks that WebViewActivity takes its page address and header title from the launch intent's
 * extras, loads that page with mixed content blocked, and finishes when the header's left icon is
 * tapped. A second test checks that launching with an empty address starts no activity.
 */
package com.lanlevio.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanlevio.wifimaster.view.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tp.almighty.wifimaster.R;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheGivenPageAndFinishesFromTheHeader() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("key_url", "file:///android_asset/page.html")
                .putExtra("key_title", "资讯详情");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        // Runs the work the activity posted to the main looper during setup, so the title and the
        // page load are in place before the checks read them.
        shadowOf(Looper.getMainLooper()).idle();
        WebViewActivity activity = controller.get();

        assertEquals("资讯详情", ((TextView) activity.findViewById(R.id.title_ftv)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/page.html", shadowOf(webView).getLastLoadedUrl());
        // A secure page loads no plain-http scripts or images.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

        // The left header icon acts as back, so one click must put the activity into the finishing
        // state.
        activity.findViewById(R.id.iv_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyUrlStartsNothing() {
        // launch gets an empty address here, and getNextStartedActivity returns null when the
        // application has started nothing.
        WebViewActivity.launch(RuntimeEnvironment.getApplication(), "", "title");
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
