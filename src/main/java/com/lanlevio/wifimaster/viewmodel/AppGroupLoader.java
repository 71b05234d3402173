/*
 * Sorts the groups of a finished rubbish scan into two CleanGroup lists for an RxJava stream:
 * files whose package is still installed, and files whose package is not. As a ScanCallback, its
 * onResult builds both groups from the result, pushes them once into the emitter given at
 * construction, then completes the stream. Per-group progress through onGroup is ignored.
 */
package com.lanlevio.wifimaster.viewmodel;

import com.lanlevio.wifimaster.model.clean.CleanGroup;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lanlevio.wifimaster.clean.scan.ScanCallback;
import com.lib.common.base.BaseApplication;
import com.lib.common.utils.FileOpenUtils;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

class AppGroupLoader implements ScanCallback {

    final ObservableEmitter<List<CleanGroup>> emitter;

    AppGroupLoader(ObservableEmitter<List<CleanGroup>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResult(RubbishResult result) {
        List<CleanGroup> groups = new ArrayList<>();
        List<FileItem> installedItems = new ArrayList<>();
        List<FileItem> uninstallItems = new ArrayList<>();
        if (result != null) {
            List<RubbishGroup> rubbishGroups = result.getGroups();
            if (rubbishGroups != null) {
                // The installed package list is read once and reused for every group in the loop.
                List<String> installedPkgs = FileOpenUtils.getInstalledPackages(BaseApplication.getInstance());
                for (RubbishGroup rubbishGroup : rubbishGroups) {
                    List<RubbishItemEntity> items = rubbishGroup.getItems();
                    if (items != null && items.size() > 0) {
                        // Only the first item of each group becomes a FileItem; the group's other
                        // items are not looked at.
                        RubbishItemEntity entity = items.get(0);
                        if (entity != null) {
                            File file = new File(entity.filePath);
                            // A group whose first file no longer exists on disk is left out of
                            // both lists.
                            if (!file.exists()) {
                                continue;
                            }
                            FileItem item = new FileItem(file);
                            // A group counts as installed only when its package name is in the
                            // installed package list; any other name, including null, goes to the
                            // uninstalled list.
                            if (installedPkgs.contains(rubbishGroup.getPackageName())) {
                                installedItems.add(item);
                            } else {
                                uninstallItems.add(item);
                            }
                        }
                    }
                }
            }
        }
        // Both groups are always emitted, installed first, even when the result or its group list
        // is null and both lists are empty, so the receiver can rely on exactly two entries.
        CleanGroup installedGroup = new CleanGroup(BaseApplication.getInstance().getString(R.string.installed), installedItems);
        installedGroup.setExpanded(true);
        groups.add(installedGroup);
        CleanGroup uninstallGroup = new CleanGroup(BaseApplication.getInstance().getString(R.string.uninstalled), uninstallItems);
        uninstallGroup.setExpanded(true);
        groups.add(uninstallGroup);
        // A single emission followed by completion; the emitter is not used again after this.
        emitter.onNext(groups);
        emitter.onComplete();
    }

    @Override
    public void onGroup(RubbishGroup group) {

    }
}
