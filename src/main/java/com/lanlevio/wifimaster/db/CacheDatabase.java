package com.lanlevio.wifimaster.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;
import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;
import com.lib.common.base.BaseApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The junk rules the scanners query: one row per folder an app writes, its path relative to the
 * storage root (ScanUtils.toFullPath). The rules ship in the asset {@link #RULES_ASSET} and fill
 * the table when the database is created. Queries touch the disk, so they run off the main thread.
 */
@Database(entities = RubbishItemEntity.class, version = 1, exportSchema = false)
public abstract class CacheDatabase extends RoomDatabase {

    /**
     * The values of column gt that the category queries select on; they must match the category
     * strings in the rules asset.
     */
    public static final String TYPE_APP_CACHE = "TYPE_APP_CACHE";
    public static final String TYPE_AD = "TYPE_AD";
    public static final String TYPE_RESIDUE = "TYPE_RESIDUE";
    public static final String TYPE_VIDEO_CACHE = "TYPE_VIDEO_CACHE";

    static final String RULES_ASSET = "rubbish_rules.json";

    /**
     * instance and owner always change together, under the class lock in get().
     */
    private static CacheDatabase instance;
    private static Context owner;

    public abstract RubbishDao rubbishDao();

    @Dao
    public interface RubbishDao {
        @Query("SELECT * FROM rubbish_table WHERE gt = :category")
        List<RubbishItemEntity> byCategory(String category);

        @Query("SELECT * FROM rubbish_table WHERE pn = :pkg")
        List<RubbishItemEntity> byPackage(String pkg);

        @Insert
        void insert(List<RubbishItemEntity> items);
    }

    /**
     * The database of the running application, built on first use; an application started anew
     * (as each test's is) gets its own.
     */
    public static synchronized CacheDatabase get() {
        Context app = BaseApplication.getInstance();
        // A different application object, such as a fresh test application, gets a new database;
        // the old one is closed before the new one is built.
        if (instance == null || owner != app) {
            if (instance != null) {
                instance.close();
            }
            instance = Room.databaseBuilder(app, CacheDatabase.class, "rubbish_rules.db")
                    .addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            // onCreate runs only when the database file is first created, so an
                            // edited asset does not reach a database that already exists.
                            fillRules(app, db);
                        }
                    })
                    .build();
            owner = app;
        }
        return instance;
    }

    private static void fillRules(Context context, SupportSQLiteDatabase db) {
        RubbishItemEntity[] rules;
        try (Reader in = new InputStreamReader(context.getAssets().open(RULES_ASSET), StandardCharsets.UTF_8)) {
            rules = new Gson().fromJson(in, RubbishItemEntity[].class);
        } catch (IOException e) {
            // A missing or unreadable asset is an error, not an empty rules table.
            throw new IllegalStateException("cannot read " + RULES_ASSET, e);
        }
        for (RubbishItemEntity rule : rules) {
            ContentValues values = new ContentValues();
            values.put("pn", rule.packageName);
            values.put("an", rule.appName);
            values.put("fp", rule.filePath);
            values.put("gt", rule.category);
            values.put("rp", rule.rootPath);
            // The column names must match RubbishItemEntity's columns in rubbish_table.
            // CONFLICT_NONE applies no conflict resolution, so a constraint violation fails that
            // insert.
            db.insert("rubbish_table", SQLiteDatabase.CONFLICT_NONE, values);
        }
    }

    /**
     * Cache folders of the installed apps.
     */
    public static List<RubbishItemEntity> queryAppCache(List<String> installedPkgs) {
        return filter(get().rubbishDao().byCategory(TYPE_APP_CACHE), installedPkgs, true);
    }

    /**
     * Ad folders of the installed apps.
     */
    public static List<RubbishItemEntity> queryAdRubbish(List<String> installedPkgs) {
        return filter(get().rubbishDao().byCategory(TYPE_AD), installedPkgs, true);
    }

    /**
     * Folders left behind by apps that are no longer installed.
     */
    public static List<RubbishItemEntity> queryResidue(List<String> installedPkgs) {
        return filter(get().rubbishDao().byCategory(TYPE_RESIDUE), installedPkgs, false);
    }

    /**
     * Not filtered by installed packages: every video-cache rule is returned.
     */
    public static List<RubbishItemEntity> queryVideoCache() {
        return get().rubbishDao().byCategory(TYPE_VIDEO_CACHE);
    }

    /**
     * Every folder recorded for one package, whatever its category.
     */
    public static List<RubbishItemEntity> queryByPackage(String pkg) {
        return get().rubbishDao().byPackage(pkg);
    }

    /**
     * Keeps the rules whose package is installed (installed true) or not installed (installed
     * false). Example: rules for a and b with installed [a] give a for true and b for false. The
     * set makes each check a lookup, and duplicate names in the list do not matter.
     */
    private static List<RubbishItemEntity> filter(List<RubbishItemEntity> rules, List<String> installedPkgs, boolean installed) {
        Set<String> pkgs = new HashSet<>(installedPkgs);
        List<RubbishItemEntity> result = new ArrayList<>();
        for (RubbishItemEntity rule : rules) {
            if (pkgs.contains(rule.packageName) == installed) {
                result.add(rule);
            }
        }
        return result;
    }
}
