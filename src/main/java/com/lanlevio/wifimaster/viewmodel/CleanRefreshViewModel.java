/*
 * Runs three scans whose results land in repeatGroups, residueGroups and apkGroups, and deletes
 * the checked files and residue groups that the caller passes in. clean flags each deleted
 * FileItem and then prunes repeatGroups by those flags, so a file leaves the duplicate lists only
 * when the caller passed the same FileItem objects that scanRepeat delivered. After pruning it
 * sets removeLiveData and then cleanedSize.
 */
package com.lanlevio.wifimaster.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlevio.wifimaster.clean.scan.ApkScanner;
import com.lanlevio.wifimaster.clean.scan.ResidueScanner;
import com.lanlevio.wifimaster.model.clean.CleanGroup;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;
import com.lanlevio.wifimaster.storage.StorageScanner;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.FileSizeFormatter;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

/**
 * The deep clean's scans (duplicates, uninstall residue, APKs) and the deletion of what is
 * checked; removeLiveData tells the lists to drop the rows deleted.
 */
public class CleanRefreshViewModel extends ViewModel {

    public final MutableLiveData<Boolean> removeLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CleanGroup>> repeatGroups = new MutableLiveData<>();
    public final MutableLiveData<List<RubbishGroup>> residueGroups = new MutableLiveData<>();
    public final MutableLiveData<List<CleanGroup>> apkGroups = new MutableLiveData<>();
    public final MutableLiveData<Long> cleanedSize = new MutableLiveData<>();

    public void scanRepeat() {
        Observable.fromCallable(StorageScanner::findDuplicateFiles)
                .compose(new SchedulerTransformer<>())
                .subscribe(repeatGroups::setValue);
    }

    public void scanResidue() {
        // The emitter is handed to ScanResultLoader, and what reaches residueGroups is whatever
        // that loader emits through it.
        Observable.<List<RubbishGroup>>create(emitter -> new ResidueScanner().scan(new ScanResultLoader(emitter)))
                .compose(new SchedulerTransformer<>())
                .subscribe(residueGroups::setValue);
    }

    public void scanApk() {
        Observable.<List<CleanGroup>>create(emitter -> new ApkScanner().scan(new AppGroupLoader(emitter)))
                .compose(new SchedulerTransformer<>())
                .subscribe(apkGroups::setValue);
    }

    /**
     * Deletes the checked files of the groups and the checked residue groups, then drops them
     * from the duplicate and residue lists and signals the other lists.
     */
    public void clean(List<CleanGroup> fileGroups, List<RubbishGroup> residue) {
        Observable.fromCallable(() -> {
            long size = 0;
            // fileGroups must not be null; residue may be.
            for (CleanGroup group : fileGroups) {
                for (FileItem item : group.getItems()) {
                    // A file is flagged and counted only when it is checked and its delete returns
                    // true; a failed delete leaves the file unflagged, so it survives the pruning
                    // below.
                    if (item.isChecked() && FileSizeFormatter.deleteFile(item.getPath())) {
                        item.setDeleted(true);
                        size += item.getSize();
                    }
                }
            }
            if (residue != null) {
                for (RubbishGroup group : residue) {
                    if (group.isChecked()) {
                        for (RubbishItemEntity entity : group.getItems()) {
                            FileSizeFormatter.deleteFile(entity.filePath);
                        }
                        // A checked residue group adds its whole total size whatever each delete
                        // returned, and every entity in it is tried.
                        size += group.getTotalSize();
                    }
                }
            }
            return size;
        }).compose(new SchedulerTransformer<>())
                .subscribe(size -> {
                    List<CleanGroup> repeat = repeatGroups.getValue();
                    // repeatGroups is null if scanRepeat has not delivered, and then this step is
                    // skipped.
                    if (repeat != null) {
                        for (Iterator<CleanGroup> groupIterator = repeat.iterator(); groupIterator.hasNext(); ) {
                            List<FileItem> items = groupIterator.next().getItems();
                            for (Iterator<FileItem> it = items.iterator(); it.hasNext(); ) {
                                if (it.next().isDeleted()) {
                                    it.remove();
                                }
                            }
                            // A group left with fewer than two files no longer holds duplicates
                            // and is dropped. Example: three copies with two deleted leave one,
                            // and the group goes.
                            if (items.size() < 2) {
                                groupIterator.remove();
                            }
                        }
                    }
                    if (residue != null) {
                        for (Iterator<RubbishGroup> it = residue.iterator(); it.hasNext(); ) {
                            // Removes the checked groups from the caller's own residue list,
                            // whether or not their deletes succeeded.
                            if (it.next().isChecked()) {
                                it.remove();
                            }
                        }
                    }
                    // Observers of removeLiveData run before cleanedSize changes, so they see the
                    // pruned lists first.
                    removeLiveData.setValue(true);
                    cleanedSize.setValue(size);
                });
    }
}
