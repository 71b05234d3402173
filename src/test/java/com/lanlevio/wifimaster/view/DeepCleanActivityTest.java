/*
 * Runs the deep clean screen over files written to Robolectric's storage. MediaIndex is registered
 * under the authority media to answer the screen's media queries. The first test sets up a 60 MB
 * video, a duplicate pair and a residue folder named by a residue rule. It checks the items,
 * presses clean and asserts which files remain. The second test checks that check-all selects
 * every tab and that a large picture opens the photo viewer.
 */
package com.lanlevio.wifimaster.view;

import static com.lanlevio.wifimaster.db.RuleFixture.idleUntil;
import static com.lanlevio.wifimaster.db.RuleFixture.rule;
import static com.lanlevio.wifimaster.db.RuleFixture.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanlevio.wifimaster.db.CacheDatabase;
import com.lanlevio.wifimaster.db.RuleFixture;
import com.lanlevio.wifimaster.view.activity.DeepCleanActivity;
import com.lanlevio.wifimaster.view.activity.PhotoViewActivity;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;

import tp.almighty.wifimaster.R;

/** The deep clean over a test storage: large files, duplicates and residue are found and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanActivityTest {

    /** The media index: every file under the storage root, filtered by the size the query asks. */
    public static class MediaIndex extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_size"});
            long min = args == null ? 0 : Long.parseLong(args[0]);
            add(cursor, Environment.getExternalStorageDirectory(), min);
            return cursor;
        }

        /**
         * listFiles gives null for a non-directory, so such a path is taken as a file; an empty
         * folder gives an empty array and adds nothing. _id is the row count before the add: 0, 1,
         * 2 and so on.
         */
        private static void add(MatrixCursor cursor, File file, long min) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    add(cursor, child, min);
                }
            } else if (file.length() >= min) {
                cursor.addRow(new Object[]{cursor.getCount(), file.getPath(), file.length()});
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The index is read-only: insert, delete and update change nothing and report no result.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Measures and lays out the list again on each call, so rows that appear after a click, such
     * as an opened group's items, get holders too.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void scanFindsLargeDuplicateAndResidueFilesAndCleanDeletesTheChecked() throws Exception {
        Robolectric.buildContentProvider(MediaIndex.class).create("media");
        File big = write("movies/big.mp4", 0);
        try (RandomAccessFile sparse = new RandomAccessFile(big, "rw")) {
            // setLength makes the file 60 MB long without writing its bytes.
            sparse.setLength(60L * 1024 * 1024);
        }
        File largest = write("dup/a/photo.jpg", 30);
        File copy = write("dup/b/photo.jpg", 20);
        // The rule ties /gonetest to a package that this test never installs.
        RuleFixture.insert(rule("com.example.gone", "旧应用", "/gonetest", CacheDatabase.TYPE_RESIDUE));
        File residue = write("gonetest/left.dat", 40);

        DeepCleanActivity activity = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        // The scanning label is hidden once the scan ends.
        idleUntil(() -> activity.findViewById(R.id.tv_scanning).getVisibility() == View.GONE);

        // The large video is the one page of the large-file pager: open its group and check it.
        RecyclerView largeList = activity.findViewById(R.id.vp_large_file).findViewById(R.id.recycler_view);
        row(largeList, 0).performClick();
        // Row 0 was the group; after it opens, row 1 is the video item and shows a play icon.
        assertEquals(View.VISIBLE, row(largeList, 1).findViewById(R.id.iv_play).getVisibility());
        row(largeList, 1).findViewById(R.id.iv_check).performClick();

        // Duplicates: checking the group checks every copy but the first (the largest).
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView repeat = activity.findViewById(R.id.rv_repeat);
        // Checks the duplicate group as a whole.
        row(repeat, 0).findViewById(R.id.iv_group_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Residue groups start checked: 60 MB + 20 B + 40 B.
        TextView clean = activity.findViewById(R.id.tv_clean);
        // 60 × 1048576 + 60 = 62914620 bytes, which is 60.0000572 MB and shows as "60.0MB" at one
        // decimal.
        assertEquals(activity.getString(R.string.cleaner_delete_size, "60.0MB"), clean.getText().toString());
        clean.performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_result) instanceof CommonCleanResultFragment);

        assertFalse(big.exists());
        assertFalse(copy.exists());
        // The largest copy was left unchecked, so it survives.
        assertTrue(largest.exists());
        assertFalse(residue.exists());
        // With one copy left, no duplicate group remains.
        assertEquals(0, repeat.getAdapter().getItemCount());
    }

    @Test
    public void checkAllChecksEveryTabAndALargePictureOpensInThePhotoViewer() throws Exception {
        Robolectric.buildContentProvider(MediaIndex.class).create("media");
        for (String name : new String[]{"movies/big.mp4", "pictures/big.jpg"}) {
            try (RandomAccessFile sparse = new RandomAccessFile(write(name, 0), "rw")) {
                sparse.setLength(60L * 1024 * 1024);
            }
        }
        write("dup/a/photo.jpg", 30);
        write("dup/b/photo.jpg", 20);
        DeepCleanActivity activity = Robolectric.buildActivity(DeepCleanActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.tv_scanning).getVisibility() == View.GONE);

        activity.findViewById(R.id.iv_check_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView clean = activity.findViewById(R.id.tv_clean);
        // Two 60 MB files make 120.0MB; the duplicate bytes are too few to change the one decimal
        // shown.
        assertEquals(activity.getString(R.string.cleaner_delete_size, "120.0MB"), clean.getText().toString());
        RecyclerView videos = activity.findViewById(R.id.vp_large_file).findViewById(R.id.recycler_view);
        assertEquals(R.drawable.ic_fast_items_select,
                shadowOf(((ImageView) row(videos, 0).findViewById(R.id.iv_group_check)).getDrawable()).getCreatedFromResId());
        RecyclerView repeat = activity.findViewById(R.id.rv_repeat);
        assertEquals(R.drawable.ic_fast_items_select,
                shadowOf(((ImageView) row(repeat, 0).findViewById(R.id.iv_group_check)).getDrawable()).getCreatedFromResId());

        ((ViewPager2) activity.findViewById(R.id.vp_large_file)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's fragment adapter tags each page "f" plus its item id; this page's root view
        // is the list itself.
        RecyclerView pictures = (RecyclerView) activity.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        // Opens the picture group, then taps its picture item, which starts the photo viewer.
        row(pictures, 0).performClick();
        row(pictures, 1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
    }
}
