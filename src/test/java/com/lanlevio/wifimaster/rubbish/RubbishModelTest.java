/*
 * Unit checks of the rubbish model, the splash source helpers and the ratio formatter, run under
 * Robolectric because SplashRouter reads and writes an Android Intent. Each test builds its
 * objects directly and asserts sums, flags or formatted strings, with no shared state between
 * tests.
 */
package com.lanlevio.wifimaster.rubbish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanlevio.wifimaster.rubbish.model.RubbishCategory;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishItem;
import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lanlevio.wifimaster.splash.SplashRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ratio.format.RatioFormatter;

@RunWith(RobolectricTestRunner.class)
public class RubbishModelTest {

    /**
     * Sets only the package name, the one field these tests give an entity.
     */
    private static RubbishItemEntity entity(String pkg) {
        RubbishItemEntity entity = new RubbishItemEntity();
        entity.packageName = pkg;
        return entity;
    }

    @Test
    public void groupsTakeOnlyTheirPackageAndSelectedSizeCountsCheckedGroups() {
        RubbishGroup video = new RubbishGroup("com.video", "Video");
        // A group accepts an entity whose package matches its own and whose size is positive.
        assertTrue(video.tryAddItem(entity("com.video"), 100));
        // A different package is refused.
        assertFalse(video.tryAddItem(entity("com.other"), 50));
        // A matching package with size 0 is refused as well, so zero-byte items never join a
        // group.
        assertFalse(video.tryAddItem(entity("com.video"), 0));
        RubbishGroup chat = new RubbishGroup("com.chat", "Chat");
        chat.tryAddItem(entity("com.chat"), 40);

        RubbishResult result = new RubbishResult();
        result.addGroup(video);
        result.addGroup(chat);
        // The group is checked after it is added to the result, yet it still counts, so the result
        // reads each group's check state when asked.
        video.setChecked(true);

        // 100 from video plus 40 from chat gives 140; the two refused items add nothing.
        assertEquals(140, result.getTotalSize());
        assertEquals(100, result.getSelectedSize());
        // Only the two accepted items are listed: one per group.
        assertEquals(2, result.getAllItems().size());
    }

    @Test
    public void categorySelectedSizeSumsSelectedItems() {
        RubbishCategory category = new RubbishCategory("Cache", "com.video");
        category.addItem(new RubbishItem("/a", 10, true));
        category.addItem(new RubbishItem("/b", 20, false));
        // 10 + 20 = 30, whether or not an item is selected.
        assertEquals(30, category.getTotalSize());
        // Only the item built with true counts: 10.
        assertEquals(10, category.getSelectedSize());
    }

    @Test
    public void splashSourceAndRatioRules() {
        Intent intent = new Intent();
        // An intent with no source set reads 0.
        assertEquals(0, SplashRouter.getSplashFrom(intent));
        SplashRouter.setSplashFrom(intent, 7);
        assertEquals(7, SplashRouter.getSplashFrom(intent));
        // 6 and 9 pass while 5 and 10 fail, so both ends of the range 6 to 9 count.
        assertTrue(SplashRouter.isInteractionSource(6));
        assertTrue(SplashRouter.isInteractionSource(9));
        assertFalse(SplashRouter.isInteractionSource(5));
        assertFalse(SplashRouter.isInteractionSource(10));

        // 2/3 is 0.666…, shown as "0.66": the third digit is cut, not rounded up.
        assertEquals("0.66", RatioFormatter.formatRatio(2, 3));
        assertEquals("1.50", RatioFormatter.formatRatio(3, 2));
        // 123456789 / 100 gives 1234567.89 with no grouping separators and no exponent.
        assertEquals("1234567.89", RatioFormatter.formatRatio(123456789, 100));
    }
}
