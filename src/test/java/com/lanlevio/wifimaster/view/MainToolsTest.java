/*
 * Drives the main screen's tools list under Robolectric through three paths: placing the clean
 * widget from the first row, keeping the app count in the fourth row in step with package
 * broadcasts, and leaving through the exit screen. Before each test, setUp calls
 * FreshProcess.reset, empties the Wi-Fi scan results and builds MainActivity. Row checks go
 * through row(), which first lets the main looper run for 100 ms so that adapter updates posted by
 * broadcasts reach the views.
 */
package com.lanlevio.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.AppLauncher;
import com.lanlevio.wifimaster.FreshProcess;
import com.lanlevio.wifimaster.db.RuleFixture;
import com.lanlevio.wifimaster.function.appwidget.CleanWidgetProvider;
import com.lanlevio.wifimaster.view.activity.AccelerateActivity;
import com.lanlevio.wifimaster.view.activity.MainActivity;
import com.lanlevio.wifimaster.view.activity.exit.ExitActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import tp.almighty.wifimaster.R;

@RunWith(RobolectricTestRunner.class)
public class MainToolsTest {

    private Application app;
    private MainActivity main;
    /**
     * The tools list inside the main screen's tools fragment; in these tests position 0 is the
     * widget row and position 3 is the app-count row.
     */
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        FreshProcess.reset();
        app = RuntimeEnvironment.getApplication();
        // Sets the Wi-Fi scan results to an empty list before the activity is built and can read
        // them.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<>());
        AppLauncher.listDeclaredWidgets();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted during setup so the tools list is filled before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        rows = main.findViewById(R.id.fragment_main_tools).findViewById(R.id.rcv);
    }

    /**
     * Returns the view with the given id inside the row at an adapter position; the row must be
     * laid out, or findViewHolderForAdapterPosition returns null.
     */
    private TextView row(int position, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void widgetPlacedFromTheToolsRowDisablesTheRowAndItsButtonRunsTheBoost() {
        assertTrue(row(0, R.id.tv_action).isEnabled());
        // The click goes to the row's item view, not its button, and must leave exactly one widget
        // id bound to the clean provider.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        ComponentName provider = new ComponentName(app, CleanWidgetProvider.class);
        int[] ids = AppWidgetManager.getInstance(app).getAppWidgetIds(provider);
        assertEquals(1, ids.length);

        // The launcher places it: the system tells the provider.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider));
        // The update carries the ids from that placement so the provider renders that widget; the
        // row's action is checked as disabled only after both broadcasts.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        assertFalse(row(0, R.id.tv_action).isEnabled());

        // The shadow manager inflates the RemoteViews last pushed for that id, so the button's
        // label and click can be tested on a real view.
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(ids[0]);
        assertEquals("一键清理", ((TextView) widget.findViewById(R.id.btn_widget_clean)).getText().toString());
        widget.findViewById(R.id.btn_widget_clean).performClick();
        // The button's click is followed by an idle so the boost screen gets started; its intent
        // must carry key_auto_start set to true.
        shadowOf(Looper.getMainLooper()).idle();
        Intent boost = shadowOf(app).getNextStartedActivity();
        assertEquals(AccelerateActivity.class.getName(), boost.getComponent().getClassName());
        assertTrue(boost.getBooleanExtra("key_auto_start", false));
    }

    @Test
    public void theAppCountFollowsAnUninstall() {
        // Installs an extra package and announces it, so the count read next includes it and the
        // later removal has something to take away.
        RuleFixture.install("com.example.gone", "卸载应用");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.gone")));
        // Only the digits of the description are kept, so the text must hold a single number; for
        // example, a count shown as 12 must read 11 after the removal.
        String before = row(3, R.id.tv_desc).getText().toString();

        // The package is deleted from the shadow manager before the broadcast, so a recount
        // prompted by the broadcast no longer sees it.
        shadowOf(app.getPackageManager()).deletePackage("com.example.gone");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        String after = row(3, R.id.tv_desc).getText().toString();
        assertEquals(Integer.parseInt(before.replaceAll("\\D", "")) - 1, Integer.parseInt(after.replaceAll("\\D", "")));
    }

    @Test
    public void backAtTheRootOpensTheExitScreenWithItsAd() throws Exception {
        // At the root, back finishes the main activity and starts the exit screen; the test builds
        // that screen from the very intent that was started.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        ExitActivity screen = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        // Passes once the ad container holds a child view, waiting through RuleFixture.idleUntil.
        RuleFixture.idleUntil(() -> ((ViewGroup) screen.findViewById(R.id.ad_layout)).getChildCount() > 0);
    }
}
