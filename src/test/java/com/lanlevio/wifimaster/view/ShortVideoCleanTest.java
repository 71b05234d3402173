/*
 * Sets up one short-video app through RuleFixture: a cleaning rule for /videotest, the app
 * installed, and two clips of 100 and 60 bytes under that folder. It then lets
 * ShortVideoCleanActivity scan until its list fragment appears. Cells are found by the formatted
 * size they show, and the delete button's label is checked as the running total of the selection.
 * click() re-runs measure and layout after each tap because the list is laid out by hand at 1080
 * by 1920; tearDown ends the activity through its controller.
 */
package com.lanlevio.wifimaster.view;

import static com.lanlevio.wifimaster.db.RuleFixture.idleUntil;
import static com.lanlevio.wifimaster.db.RuleFixture.rule;
import static com.lanlevio.wifimaster.db.RuleFixture.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.db.CacheDatabase;
import com.lanlevio.wifimaster.db.RuleFixture;
import com.lanlevio.wifimaster.view.activity.ShortVideoCleanActivity;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lanlevio.wifimaster.view.fragment.shortvideo.ShortVideoListFragment;
import com.lib.common.utils.FileSizeFormatter;
import com.to.adsdk.gdt.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import tp.almighty.wifimaster.R;

/** The short-video cleaner: scan, the list by app, delete, the result page. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoCleanTest {

    private ActivityController<ShortVideoCleanActivity> controller;
    private ShortVideoCleanActivity activity;
    private File clip;
    private File movie;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // The ad loaders live for the whole run, and AdManagerTest leaves a reward video cached
        // under this scene's interstitial code id.
        AdLoader.getInstance().removeCacheAd("demo-interaction-clean-short-video");
        // With the rule and the install in place, the two files written under videotest are listed
        // beneath that app's header.
        RuleFixture.insert(rule("com.example.video", "短视频", "/videotest", CacheDatabase.TYPE_VIDEO_CACHE));
        RuleFixture.install("com.example.video", "短视频");
        clip = write("videotest/a/clip.mp4", 100);
        movie = write("videotest/b/movie.mp4", 60);
        // setup runs create, start and resume; the controller is kept so that tearDown can end the
        // lifecycle.
        controller = Robolectric.buildActivity(ShortVideoCleanActivity.class).setup();
        activity = controller.get();
        // The list shows once the scan is done and the scan animation has gone round once.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return fragment(R.id.fragment_container) instanceof ShortVideoListFragment;
        });
        list = activity.findViewById(R.id.rcv);
        // Measured and laid out by hand so the RecyclerView creates the child views that the tests
        // read with getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @After
    public void tearDown() {
        // Runs pause, stop and destroy in order so the activity is torn down before the next test.
        controller.pause().stop().destroy();
    }

    private Fragment fragment(int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The cell of a video, found by its size. */
    private View video(long size) {
        // Searches only laid-out children and skips cells without a thumbnail, such as the app
        // header; sizes must differ, or the first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i);
            if (cell.findViewById(R.id.iv_thumb) != null && text(cell, R.id.tv_size).equals(FileSizeFormatter.format(size))) {
                return cell;
            }
        }
        throw new AssertionError("no video of " + size + " bytes");
    }

    /**
     * After the click and the idle, the list is measured and laid out again so its children
     * reflect any rebind before the next lookup.
     */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void listsTheVideosByAppAndDeletesTheSelectedOnesThenShowsTheResult() throws Exception {
        // At the start every video is selected: the header and the button show 100 + 60 = 160
        // bytes, across 3 children, which are the header and two cells.
        View header = list.getChildAt(0);
        assertEquals("短视频", text(header, R.id.tv_name));
        assertEquals(FileSizeFormatter.format(160), text(header, R.id.tv_size));
        assertEquals(3, list.getChildCount());
        assertEquals(activity.getString(R.string.cleaner_delete_size, FileSizeFormatter.format(160)),
                text(activity.getWindow().getDecorView(), R.id.tv_clean));

        // A tap on a cell opens the clip in a viewer, shown by the video/mp4 type on the started
        // intent.
        click(video(100));
        assertEquals("video/mp4", shadowOf(activity).getNextStartedActivity().getType());

        // Unchecking the 60-byte clip leaves 160 - 60 = 100 bytes selected and clears the
        // select-all box.
        click(video(60).findViewById(R.id.iv_check));
        assertEquals(activity.getString(R.string.cleaner_delete_size, FileSizeFormatter.format(100)),
                text(activity.getWindow().getDecorView(), R.id.tv_clean));
        assertFalse(((CheckBox) activity.findViewById(R.id.checkbox)).isChecked());

        click(activity.findViewById(R.id.tv_clean));
        // Waits for the result page; only the checked 100-byte clip may be deleted.
        idleUntil(() -> fragment(R.id.fragment_container) instanceof CommonCleanResultFragment);

        assertFalse(clip.exists());
        assertTrue(movie.exists());
        View result = fragment(R.id.fragment_container).requireView();
        assertEquals("已清理 " + FileSizeFormatter.format(100), text(result, R.id.tv_title));
        // Once the result shows, fragment_clean must hold no fragment.
        assertNull(fragment(R.id.fragment_clean));
    }

    @Test
    public void withNothingSelectedDeleteShowsTheTipAndCleansNothing() {
        // Everything is checked at the start, so this select-all tap clears every video and the
        // button drops to 0 bytes.
        click(activity.findViewById(R.id.checkbox));
        assertEquals(activity.getString(R.string.cleaner_delete_size, FileSizeFormatter.format(0)),
                text(activity.getWindow().getDecorView(), R.id.tv_clean));

        click(activity.findViewById(R.id.tv_clean));

        // A delete with nothing chosen only shows the tip: no clean fragment is placed, and both
        // files stay.
        assertEquals(activity.getString(R.string.video_delete_no_select_tips), ShadowToast.getTextOfLatestToast());
        assertNull(fragment(R.id.fragment_clean));
        assertTrue(clip.exists());
        assertTrue(movie.exists());
    }

    @Test
    public void selectAllAfterDeselectingAVideoShowsTheWholeSize() {
        // After one video is unchecked, the select-all tap checks them all again, back to 160
        // bytes, instead of clearing them.
        click(video(60).findViewById(R.id.iv_check));
        click(activity.findViewById(R.id.checkbox));

        assertEquals(activity.getString(R.string.cleaner_delete_size, FileSizeFormatter.format(160)),
                text(activity.getWindow().getDecorView(), R.id.tv_clean));
    }
}
