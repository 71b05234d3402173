/*
 * Checks two junk-cleaning view models against rules inserted through RuleFixture and files
 * written with its write helper. CacheSizeViewModel deletes the paths recorded for one package and
 * reports the bytes freed. CleanViewModel scans a short-video rule into categories and then
 * removes only the selected items. Each test waits with idleUntil until the LiveData it checks
 * holds a value, then asserts on files and sizes.
 */
package com.lanlevio.wifimaster.viewmodel;

import static com.lanlevio.wifimaster.db.RuleFixture.idleUntil;
import static com.lanlevio.wifimaster.db.RuleFixture.rule;
import static com.lanlevio.wifimaster.db.RuleFixture.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlevio.wifimaster.db.CacheDatabase;
import com.lanlevio.wifimaster.db.RuleFixture;
import com.lanlevio.wifimaster.rubbish.model.RubbishCategory;
import com.lanlevio.wifimaster.rubbish.model.RubbishItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JunkViewModelsTest {

    @Test
    public void cacheSizeDeletesThePackagesRecordedFilesAndReportsTheBytes() throws Exception {
        RuleFixture.insert(
                rule("com.example.app", "应用", "/apptest/cache", CacheDatabase.TYPE_APP_CACHE),
                rule("com.example.app", "应用", "/apptest/log.txt", CacheDatabase.TYPE_RESIDUE),
                rule("com.example.other", "别的", "/othertest", CacheDatabase.TYPE_APP_CACHE));
        File cached = write("apptest/cache/a.bin", 300);
        File log = write("apptest/log.txt", 20);
        File other = write("othertest/b.bin", 10);
        // cacheSize is static, so it is cleared first; a value left by an earlier test would
        // otherwise end the wait at once.
        CacheSizeViewModel.cacheSize.setValue(null);

        new CacheSizeViewModel().cleanCache("com.example.app");
        idleUntil(() -> CacheSizeViewModel.cacheSize.getValue() != null);

        // The two com.example.app paths add up to 300 + 20 = 320 bytes, and the other package's 10
        // bytes are not counted or deleted.
        assertEquals(320L, (long) CacheSizeViewModel.cacheSize.getValue());
        // The whole cache directory is gone, not only the file inside it.
        assertFalse(cached.getParentFile().exists());
        assertFalse(log.exists());
        assertTrue(other.exists());
    }

    @Test
    public void shortVideoScanFindsTheVideosAndCleanRemovesTheSelectedOnes() throws Exception {
        RuleFixture.insert(rule("com.example.video", "短视频", "/videotest", CacheDatabase.TYPE_VIDEO_CACHE));
        File kept = write("videotest/a/keep.mp4", 60);
        File removed = write("videotest/b/clip.mp4", 100);
        // notes.txt lies under the rule's path but is not a video, so the scan leaves it out,
        // giving 60 + 100 = 160 bytes.
        File notVideo = write("videotest/notes.txt", 10);
        CleanViewModel viewModel = new CleanViewModel();

        viewModel.scanJunk();
        idleUntil(() -> viewModel.groups.getValue() != null);
        List<RubbishCategory> groups = viewModel.groups.getValue();
        assertEquals(1, groups.size());
        RubbishCategory category = groups.get(0);
        assertEquals("短视频", category.getName());
        assertEquals(160, category.getTotalSize());
        // Every item found starts out selected, so the selected size equals the total.
        assertEquals(160, category.getSelectedSize());

        for (RubbishItem item : category.getItems()) {
            // Items are named by absolute path, so only clip.mp4 stays selected.
            item.selected = item.name.equals(removed.getAbsolutePath());
        }
        viewModel.cleanSelected();
        idleUntil(() -> viewModel.cleanedSize.getValue() != null);

        assertEquals(100L, (long) viewModel.cleanedSize.getValue());
        assertFalse(removed.exists());
        assertTrue(kept.exists());
        assertTrue(notVideo.exists());
        // The removed item is also dropped from the category, leaving keep.mp4 as its only item.
        assertEquals(1, category.getItems().size());
        assertEquals(kept.getAbsolutePath(), category.getItems().get(0).name);
    }
}
