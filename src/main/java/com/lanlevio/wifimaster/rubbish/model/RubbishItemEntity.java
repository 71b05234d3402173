/*
 * Room entity for the rubbish_table table, also mapped by Gson. Each persisted field uses the same
 * short name as its column and its JSON key. The id is generated on insert.
 */
package com.lanlevio.wifimaster.rubbish.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "rubbish_table")
public class RubbishItemEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public long rowId;

    @SerializedName("pn")
    @ColumnInfo(name = "pn")// package name
    public String packageName;
    @SerializedName("an")
    @ColumnInfo(name = "an")
    public String appName;
    @SerializedName("fp")
    @ColumnInfo(name = "fp")
    public String filePath;
    @SerializedName("gt")
    @ColumnInfo(name = "gt")
    public String category;

    @SerializedName("rp")
    @ColumnInfo(name = "rp")
    public String rootPath;
    @Ignore
    public long size;

    /**
     * Copies only the descriptive fields. rowId stays 0, so Room assigns a new id if the copy is
     * inserted, and size stays 0.
     */
    public RubbishItemEntity copy(){
        RubbishItemEntity dup = new RubbishItemEntity();
        dup.appName = appName;
        dup.packageName = packageName;
        dup.category = category;
        dup.filePath = filePath;
        dup.rootPath = rootPath;
        return dup;
    }
}
