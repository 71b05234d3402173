/*
 * Builds the uninstall-residue result. Database rows matched against the installed package list
 * are grouped by package, sized from disk and given one shared residue icon. They are reported
 * through the callback, and only non-empty groups are checked and kept in the result.
 */
package com.lanlevio.wifimaster.clean.scan;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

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

import tp.almighty.wifimaster.R;

public class ResidueScanner {

    private ScanCallback callback;
    /**
     * Loaded once for each scanner instance and shared by every group it creates.
     */
    private Drawable residueIcon = ContextCompat.getDrawable(BaseApplication.getInstance(), R.drawable.ic_clean_detail_residue);
    public void scan(ScanCallback callback) {
        RubbishResult rr = new RubbishResult("卸载残留", new ArrayList<RubbishGroup>());
        this.callback = callback;
        Map<String, List<RubbishItemEntity>> rubbish = ScanUtils.groupByPackage(
                CacheDatabase.queryResidue(FileOpenUtils.getInstalledPackages(BaseApplication.getInstance())));
        for (String pkg : rubbish.keySet()) {
            List<RubbishItemEntity> list = rubbish.get(pkg);
            // This name is looked up for the package, but the loop below replaces it.
            String appName = FileOpenUtils.getAppName(BaseApplication.getInstance(),pkg);
            RubbishGroup group = new RubbishGroup(pkg, appName, residueIcon);
            for (RubbishItemEntity each : list) {
                each.filePath = ScanUtils.toFullPath(each.filePath);
                long size = FileSizeFormatter.getFileSize(new File(each.filePath));
                each.size = size;
                group.tryAddItem(each, size);
                // Called for every item, so the group ends with the last item's appName; for
                // example, items named A then B leave B.
                group.setAppName(each.appName);
            }
            // Reported before the size check, so groups of zero bytes reach the callback too.
            if(this.callback != null){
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
