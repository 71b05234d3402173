/*
 * Builds a RecyclerView by hand around RepeatCleanGroupAdapter, with one group of six same-named
 * files, and drives it through clicks on the group header, the fold footer and each copy's check
 * box. Each row lookup goes through row(), which lays the list out at a fixed size before asking
 * for a view holder. Check states are read straight from the CleanGroup and FileItem objects the
 * adapter was given.
 */
package com.lanlevio.wifimaster.view;

import static com.lanlevio.wifimaster.db.RuleFixture.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.model.clean.CleanGroup;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.view.adapter.RepeatCleanGroupAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tp.almighty.wifimaster.R;

/** Duplicate groups: the first copy is kept out of the group check, and long groups fold at 4. */
@RunWith(RobolectricTestRunner.class)
public class RepeatCleanGroupAdapterTest {

    private RecyclerView list;

    /**
     * Idles, then measures and lays out the list at 1080 by 4000 pixels, tall enough for all eight
     * rows once unfolded, so every holder asked for exists.
     */
    private View row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void checkingCopiesIgnoresTheFirstAndLongGroupsFoldAtFour() throws Exception {
        List<FileItem> items = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Six files named same.jpg in separate folders, sized from 60 down to 55 bytes; index
            // 0 is the first copy.
            items.add(new FileItem(write("rep/" + i + "/same.jpg", 60 - i)));
        }
        CleanGroup group = new CleanGroup("same.jpg", items);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RepeatCleanGroupAdapter adapter = new RepeatCleanGroupAdapter(activity, Collections.singletonList(group));
        list.setAdapter(adapter);
        activity.setContentView(list);

        // Header, 4 of the 6 copies, footer.
        assertEquals(6, adapter.getItemCount());
        TextView footer = row(5).findViewById(R.id.tv_expend);
        assertEquals(activity.getString(R.string.expend_more), footer.getText().toString());

        // Checking copies 2 to 6 one by one checks the group, with the first copy left unchecked.
        row(5).performClick();
        // After the footer click, 1 header, 6 copies and the footer make 8 rows.
        assertEquals(8, adapter.getItemCount());
        for (int child = 1; child < 6; child++) {
            assertFalse(group.isChecked());
            // Row 1 is the first copy, so rows 2 to 6 are copies 2 to 6; the group stays unchecked
            // until the last of them is checked.
            row(1 + child).findViewById(R.id.iv_check).performClick();
        }
        assertTrue(group.isChecked());
        assertFalse(items.get(0).isChecked());

        // Clearing the group clears the copies, and checking it again still skips the first.
        row(0).findViewById(R.id.iv_group_check).performClick();
        // Unchecking the group unchecks every copy, shown here on the last one.
        assertFalse(items.get(5).isChecked());
        row(0).findViewById(R.id.iv_group_check).performClick();
        assertTrue(items.get(1).isChecked());
        assertFalse(items.get(0).isChecked());
    }
}
