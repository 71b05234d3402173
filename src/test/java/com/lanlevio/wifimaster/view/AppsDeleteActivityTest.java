/*
 * Drives the app uninstall list over two packages installed through RuleFixture. With nothing
 * selected, the uninstall button starts nothing. Selecting one row sets the button text to the
 * count 1, and a press starts an ACTION_DELETE intent whose data is package:<name>. Once that
 * package is removed from the package manager, a pause and resume reloads the list down to one
 * row.
 */
package com.lanlevio.wifimaster.view;

import static com.lanlevio.wifimaster.db.RuleFixture.install;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.view.activity.AppsDeleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import tp.almighty.wifimaster.R;

/** The app list asks the system to uninstall the selected app, and drops it once it is gone. */
@RunWith(RobolectricTestRunner.class)
public class AppsDeleteActivityTest {

    @Test
    public void uninstallsTheSelectedAppAndDropsItOnReturn() {
        install("com.example.one", "应用一");
        install("com.example.two", "应用二");
        ActivityController<AppsDeleteActivity> controller = Robolectric.buildActivity(AppsDeleteActivity.class).setup();
        AppsDeleteActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // A measure and layout pass makes the RecyclerView create row holders; without it
        // findViewHolderForAdapterPosition has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());

        TextView button = activity.findViewById(R.id.tv_uninstall);
        button.performClick();
        // No row is selected, so the press starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        View second = list.findViewHolderForAdapterPosition(1).itemView;
        String name = ((TextView) second.findViewById(R.id.tv_app_name)).getText().toString();
        second.performClick();
        // Runs pending main-looper work before the button text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.apps_delete_uninstall, 1), button.getText().toString());
        button.performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The test does not assume a row order: the package is taken from the name shown in the
        // row that was tapped.
        String pkg = name.equals("应用一") ? "com.example.one" : "com.example.two";
        assertEquals("package:" + pkg, uninstall.getDataString());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(pkg);
        // The drop from two rows to one after this pause and resume shows the list reloads when
        // the activity returns.
        controller.pause().resume();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
