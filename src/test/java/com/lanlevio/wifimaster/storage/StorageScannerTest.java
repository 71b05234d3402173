/*
 * Checks the duplicate scan and the file walker against files written under Robolectric's external
 * storage. The duplicate test writes same-named files in several folders, plus empty, hidden and
 * single files that must not form groups. It also checks that copies are ordered largest first.
 * The walker test checks the depth limit, skipping of zero-byte and dot-named files, walking a
 * relative path, and a suffix match.
 */
package com.lanlevio.wifimaster.storage;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.lanlevio.wifimaster.model.clean.CleanGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageScannerTest {

    /**
     * Writes size zero bytes at a path relative to the storage root, creating parent folders
     * first, and returns the file.
     */
    private static File write(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void duplicatesAreGroupedByNameLargestFirst() throws IOException {
        write("a/photo.jpg", 10);
        write("b/photo.jpg", 30);
        write("c/photo.jpg", 20);
        write("a/single.txt", 5);
        write("a/empty.txt", 0);
        write("b/empty.txt", 0);
        write("a/.hidden", 4);
        write("b/.hidden", 4);

        // Only photo.jpg forms a group: the empty pair has size 0, the .hidden pair starts with a
        // dot, and single.txt has one copy.
        List<CleanGroup> groups = StorageScanner.findDuplicateFiles();

        assertEquals(1, groups.size());
        CleanGroup group = groups.get(0);
        assertEquals("photo.jpg", group.getTitle());
        // 10 + 30 + 20 = 60.
        assertEquals(60, group.getTotalSize());
        assertEquals(30, group.getItems().get(0).getSize());
        assertEquals(20, group.getItems().get(1).getSize());
        assertEquals(10, group.getItems().get(2).getSize());
    }

    @Test
    public void manyDuplicatesWithEqualSizesSortLargestFirst() throws IOException {
        for (int i = 0; i < 100; i++) {
            // i % 3 + 1 cycles 1, 2, 3, giving 34 copies of size 1 and 33 each of sizes 2 and 3,
            // so many copies tie on size.
            write("many/" + i + "/copy.bin", i % 3 + 1);
        }

        List<CleanGroup> groups = StorageScanner.findDuplicateFiles();

        // Every one of the 100 copies falls in one group, which opens with a size-3 copy and ends
        // with a size-1 copy.
        assertEquals(100, groups.get(0).getItems().size());
        assertEquals(3, groups.get(0).getItems().get(0).getSize());
        assertEquals(1, groups.get(0).getItems().get(99).getSize());
    }

    @Test
    public void walkerHonoursDepthSizeAndSuffixRules() throws IOException {
        // The walk folder, parent of top.log, is the root for the walks below.
        File root = write("walk/top.log", 3).getParentFile();
        write("walk/zero.log", 0);
        write("walk/sub/deep.log", 7);
        write("walk/sub/.skip", 7);

        final List<String> found = new ArrayList<>();
        FileWalker.FileCallback collect = (file, size) -> found.add(file.getName() + ":" + size);

        // With a last argument of 0, only root's own files are reported: zero.log is skipped for
        // its size and sub is not entered.
        FileWalker.walkDepthLimited(root, 0, 0, collect);
        assertEquals("[top.log:3]", found.toString());

        found.clear();
        // With -1 the walk goes down into sub, finding deep.log but not the dot-named .skip.
        FileWalker.walkDepthLimited(root, 0, -1, collect);
        // Sorted because the order in which folder entries are listed is not fixed.
        found.sort(null);
        assertEquals("[deep.log:7, top.log:3]", found.toString());

        found.clear();
        // The path is relative to the storage root, as in write, and reaches the same sub folder.
        FileWalker.walkPath("walk/sub", collect);
        assertEquals("[deep.log:7]", found.toString());

        // The file name less its first character is matched, ignoring case, in the parent folder.
        found.clear();
        write("match/cache.TMP", 2);
        write("match/other.bin", 2);
        FileWalker.findMatchingFiles("match/*.tmp", collect);
        // other.bin fails the suffix and the uppercase .TMP still matches.
        assertEquals("[cache.TMP:2]", found.toString());
    }
}
