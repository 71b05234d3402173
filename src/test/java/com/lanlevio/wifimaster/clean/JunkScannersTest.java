/*
 * Each test runs one junk scanner against the same fixture and checks what it reports. The fixture
 * has three installed apps, seven rule rows split across the app-cache, residue, ad and video
 * categories, and files of known byte sizes. The scan helper runs the scanner on a worker thread
 * and fills reported and result through the callback. sizes() then turns the result into a sorted
 * package-to-size map for a single string compare. The expected maps follow from which rule
 * packages are installed and which rule folders exist.
 */
package com.lanlevio.wifimaster.clean;

import static com.lanlevio.wifimaster.db.RuleFixture.install;
import static com.lanlevio.wifimaster.db.RuleFixture.offMain;
import static com.lanlevio.wifimaster.db.RuleFixture.rule;
import static com.lanlevio.wifimaster.db.RuleFixture.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanlevio.wifimaster.clean.scan.AppCacheScanner;
import com.lanlevio.wifimaster.clean.scan.GroupScanner;
import com.lanlevio.wifimaster.clean.scan.ResidueScanner;
import com.lanlevio.wifimaster.clean.scan.ScanCallback;
import com.lanlevio.wifimaster.clean.scan.VideoCacheScanner;
import com.lanlevio.wifimaster.db.CacheDatabase;
import com.lanlevio.wifimaster.db.RuleFixture;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class JunkScannersTest {

    /** What one scan reported: the packages of every onGroup call, and the final result. */
    private final List<String> reported = new ArrayList<>();
    /**
     * Set only by onResult; if a scanner never calls it, sizes() throws a NullPointerException on
     * null.
     */
    private RubbishResult result;

    @Before
    public void setUp() throws Exception {
        // com.example.gone and com.example.video are never installed, which the ad, residue and
        // video tests depend on; com.example.plain has no rule, only a folder under Android/data.
        install("com.example.cache", "缓存应用");
        install("com.example.ads", "广告应用");
        install("com.example.plain", "普通应用");
        RuleFixture.insert(
                rule("com.example.cache", "缓存应用", "/cachetest/c1", CacheDatabase.TYPE_APP_CACHE),
                rule("com.example.cache", "缓存应用", "/cachetest/missing", CacheDatabase.TYPE_APP_CACHE),
                rule("com.example.cache", "缓存应用", "/cachetest", CacheDatabase.TYPE_RESIDUE),
                rule("com.example.ads", "广告应用", "/adtest/splash", CacheDatabase.TYPE_AD),
                rule("com.example.gone", "旧应用", "/gonetest/ad", CacheDatabase.TYPE_AD),
                rule("com.example.gone", "旧应用", "/gonetest", CacheDatabase.TYPE_RESIDUE),
                rule("com.example.video", "短视频", "/videotest", CacheDatabase.TYPE_VIDEO_CACHE));
        // The files under c1 add up to 150 bytes: a.bin is 100 and sub/b.bin is 50, so nested
        // files must count. e.bin's 40 bytes sit under both the ad rule and the residue rule of
        // com.example.gone.
        write("cachetest/c1/a.bin", 100);
        write("cachetest/c1/sub/b.bin", 50);
        write("Android/data/com.example.plain/cache/c.bin", 30);
        write("adtest/splash/d.bin", 70);
        write("gonetest/ad/e.bin", 40);
        write("videotest/f.mp4", 200);
    }

    /**
     * offMain blocks until the scanner returns, and the test reads result straight afterwards, so
     * it relies on the callbacks having run before scan returns.
     */
    private void scan(Consumer<ScanCallback> scanner) throws Exception {
        offMain(() -> {
            scanner.accept(new ScanCallback() {
                @Override
                public void onGroup(RubbishGroup group) {
                    reported.add(group.getPackageName());
                }

                @Override
                public void onResult(RubbishResult r) {
                    result = r;
                }
            });
            // Callable needs a return value; null is discarded.
            return null;
        });
    }

    /** Package to size of every group in the result; each must start checked. */
    private Map<String, Long> sizes() {
        // A TreeMap sorts by package name, so toString gives a fixed order for the string compare.
        Map<String, Long> sizes = new TreeMap<>();
        for (RubbishGroup group : result.getGroups()) {
            // Because the assert sits here, every test that calls sizes() also checks that each
            // group starts checked.
            assertTrue(group.isChecked());
            sizes.put(group.getPackageName(), group.getTotalSize());
        }
        return sizes;
    }

    @Test
    public void appCacheTakesTheRulesOfInstalledAppsThenTheOtherAppsCacheFolders() throws Exception {
        scan(cb -> new AppCacheScanner().scan(cb));
        assertEquals("应用缓存", result.getTitle());
        // cache=150 comes from the c1 rule alone: its residue rule over /cachetest is not counted,
        // although it contains c1. plain=30 comes from its Android/data cache folder, which has no
        // rule.
        assertEquals("{com.example.cache=150, com.example.plain=30}", sizes().toString());
        for (RubbishGroup group : result.getGroups()) {
            if (group.getPackageName().equals("com.example.cache")) {
                // The rule whose folder is missing adds no item.
                assertEquals(1, group.getItems().size());
                // The item is the rule's folder resolved under storage, not each file inside it.
                assertTrue(group.getItems().get(0).filePath.endsWith("/cachetest/c1"));
            }
        }
    }

    @Test
    public void adJunkIsOnlyForInstalledApps() throws Exception {
        scan(cb -> new GroupScanner().scan(cb));
        assertEquals("广告垃圾", result.getTitle());
        // The gone app's ad rule with 40 bytes is left out because that package is not installed.
        assertEquals("{com.example.ads=70}", sizes().toString());
        // The name matches both the install label and the rule's app name, which are the same
        // here.
        assertEquals("广告应用", result.getGroups().get(0).getAppName());
    }

    @Test
    public void residueIsWhatUninstalledAppsLeftNamedByTheRule() throws Exception {
        scan(cb -> new ResidueScanner().scan(cb));
        assertEquals("卸载残留", result.getTitle());
        // Only the uninstalled app's residue folder counts, 40 bytes from e.bin; the installed
        // cache app's residue rule is skipped.
        assertEquals("{com.example.gone=40}", sizes().toString());
        // The package is not installed, so this name can only come from the rule row.
        assertEquals("旧应用", result.getGroups().get(0).getAppName());
        // Rules whose folders are missing are still reported as they are built.
        assertTrue(reported.contains("com.tencent.mm"));
    }

    @Test
    public void videoCacheTakesEveryVideoRule() throws Exception {
        scan(cb -> new VideoCacheScanner().scan(cb));
        assertEquals("视频缓存", result.getTitle());
        // The video package is not installed, yet its 200 bytes are counted, so this scanner does
        // not filter by installation.
        assertEquals("{com.example.video=200}", sizes().toString());
        assertEquals("短视频", result.getGroups().get(0).getAppName());
    }
}
