package com.lanlevio.wifimaster.db;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * For the tests of the junk cleaners: rule rows, files on the test's storage, installed apps,
 * and waiting for work that runs off the main thread (Room refuses the main thread).
 */
public final class RuleFixture {

    private RuleFixture() {
    }

    public static RubbishItemEntity rule(String pkg, String appName, String relPath, String category) {
        RubbishItemEntity rule = new RubbishItemEntity();
        rule.packageName = pkg;
        rule.appName = appName;
        rule.filePath = relPath;
        rule.category = category;
        return rule;
    }

    public static void insert(RubbishItemEntity... rules) throws Exception {
        offMain(() -> {
            CacheDatabase.get().rubbishDao().insert(Arrays.asList(rules));
            return null;
        });
    }

    /**
     * Runs the work on a worker thread and returns its result.
     */
    public static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get();
        } finally {
            worker.shutdown();
        }
    }

    /**
     * A file of the given size at a path relative to the storage root.
     */
    public static File write(String relPath, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relPath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    public static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        pm.setApplicationIcon(pkg, new ColorDrawable(Color.GREEN));
    }

    /**
     * Runs the main looper until the condition holds, for at most five seconds.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
