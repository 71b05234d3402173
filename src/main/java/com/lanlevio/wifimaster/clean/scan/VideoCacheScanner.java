/*
 * Builds the video-cache result from database rows, with no installed-package list passed to the
 * query. Rows are grouped by package and sized from disk, then reported group by group and finally
 * as a whole.
 */
package com.lanlevio.wifimaster.clean.scan;

import com.lanlevio.wifimaster.db.CacheDatabase;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lib.common.utils.FileSizeFormatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoCacheScanner {

    public void scan(ScanCallback callback) {
        RubbishResult rr = new RubbishResult("视频缓存", new ArrayList<RubbishGroup>());
        Map<String, List<RubbishItemEntity>> map = ScanUtils.groupByPackage(CacheDatabase.queryVideoCache());
        for (String pkg : map.keySet()) {
            List<RubbishItemEntity> list = map.get(pkg);
            // groupByPackage never makes an empty list, so index 0 always exists; the group takes
            // that row's appName instead of looking the package up.
            RubbishGroup group = new RubbishGroup(pkg, list.get(0).appName);
            for (RubbishItemEntity each : list) {
                each.filePath = ScanUtils.toFullPath(each.filePath);
                long size = FileSizeFormatter.getFileSize(new File(each.filePath));
                each.size = size;
                group.tryAddItem(each, size);
            }
            // Every group reaches onGroup, but only groups above zero bytes are checked and kept.
            if (callback != null) {
                callback.onGroup(group);
            }
            if (group.getTotalSize() > 0) {
                group.setChecked(true);
                rr.addGroup(group);
            }
        }
        if (callback != null) {
            callback.onResult(rr);
        }
    }
}
