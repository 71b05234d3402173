/*
 * Builds the ad-junk result from database rows matched against the installed packages. Rows are
 * grouped per package, each path is made absolute and sized on disk, and every group is passed to
 * onGroup. Only groups with a positive total are checked and added to the result that onResult
 * delivers.
 */
package com.lanlevio.wifimaster.clean.scan;

import com.lanlevio.wifimaster.db.CacheDatabase;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.FileOpenUtils;
import com.lib.common.utils.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupScanner {

    private ScanCallback callback;

    public void scan(ScanCallback callback) {
        RubbishResult rr = new RubbishResult("广告垃圾", new ArrayList<RubbishGroup>());
        this.callback = callback;
        Map<String, List<RubbishItemEntity>> rubbish = ScanUtils.groupByPackage(
                CacheDatabase.queryAdRubbish(FileOpenUtils.getInstalledPackages(BaseApplication.getInstance())));
        for (String pkg : rubbish.keySet()) {
            List<RubbishItemEntity> list = rubbish.get(pkg);
            String appName = FileOpenUtils.getAppName(BaseApplication.getInstance(),pkg);
            RubbishGroup group = new RubbishGroup(pkg, appName);
            // Sizes are read from disk at scan time and overwrite each item's stored size.
            for (RubbishItemEntity each : list) {
                each.filePath = ScanUtils.toFullPath(each.filePath);
                long size = FileSizeFormatter.getFileSize(new File(each.filePath));
                each.size = size;
                group.tryAddItem(each, size);
            }
            // onGroup runs before the size check, so listeners also see groups of zero bytes.
            if (this.callback != null) {
                this.callback.onGroup(group);
            }
            if (group.getTotalSize() > 0) {
                group.setChecked(true);
                rr.addGroup(group);
            }
        }
        if (this.callback != null) {
            this.callback.onResult(rr);
        }
    }
}
