/*
 * Static helpers that the scanners share for grouping database rows and building disk paths.
 */
package com.lanlevio.wifimaster.clean.scan;

import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;
import com.lib.common.utils.FileSizeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ScanUtils {

    /**
     * Buckets items by packageName, keeping input order within each list; for example, items for
     * a, b, a give {a: [1st, 3rd], b: [2nd]}. HashMap key order is unspecified, and no list is
     * ever empty.
     */
    public static Map<String, List<RubbishItemEntity>> groupByPackage(List<RubbishItemEntity> garbage) {
        Map<String, List<RubbishItemEntity>> result = new HashMap<>();
        for (RubbishItemEntity each : garbage) {
            List<RubbishItemEntity> list = result.get(each.packageName);
            if (list == null) {
                list = new ArrayList<>();
                result.put(each.packageName, list);
            }
            list.add(each);
        }
        return result;
    }

    /**
     * No separator is inserted, so the root and relativePath must supply it between them.
     */
    public static String toFullPath(String relativePath) {
        return FileSizeFormatter.getRootPath() + relativePath;
    }

}
