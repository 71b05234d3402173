package com.lanlevio.wifimaster.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlevio.wifimaster.clean.scan.ApkScanner;
import com.lanlevio.wifimaster.clean.scan.AppCacheScanner;
import com.lanlevio.wifimaster.clean.scan.GroupScanner;
import com.lanlevio.wifimaster.clean.scan.ResidueScanner;
import com.lanlevio.wifimaster.clean.scan.ScanCallback;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.FileSizeFormatter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The one-key junk clean of the main screen: scans app caches, ad junk, uninstall residue and
 * installation packages, then cleans all of it, or only the checked groups. The scan results are
 * one list object that every emission of results carries, so the detail list can keep it.
 */
public class JunkCleanViewModel extends ViewModel {

    public final MutableLiveData<RubbishGroup> currentGroup = new MutableLiveData<>();
    public final MutableLiveData<List<RubbishResult>> results = new MutableLiveData<>();
    /** Emits when a clean ends; each clean has its own, so a new clean screen hears only its own end. */
    public MutableLiveData<List<RubbishResult>> cleanedResults = new MutableLiveData<>();
    public final MutableLiveData<String> sizeText = new MutableLiveData<>();
    /** The junk found by the last scan, or the bytes removed by the last clean. */
    public long totalSize;

    /**
     * The one list object carried by results and cleanedResults. Only its contents are replaced.
     */
    private final List<RubbishResult> resultList = new ArrayList<>();
    private Disposable task;

    public void startScan() {
        // Any running scan or clean is disposed first, so only one task writes the results.
        stopScan();
        task = Observable.fromCallable(() -> {
            final List<RubbishResult> found = new ArrayList<>();
            ScanCallback callback = new ScanCallback() {
                @Override
                public void onGroup(RubbishGroup group) {
                    // postValue may be called off the main thread.
                    currentGroup.postValue(group);
                }

                @Override
                public void onResult(RubbishResult result) {
                    found.add(result);
                }
            };
            // The scanners run one after another. found keeps their results in this order.
            new AppCacheScanner().scan(callback);
            new GroupScanner().scan(callback);
            new ResidueScanner().scan(callback);
            new ApkScanner().scan(callback);
            return found;
        }).compose(new SchedulerTransformer<>()).subscribe(found -> {
            resultList.clear();
            resultList.addAll(found);
            // Here totalSize is the size found, the sum of every result's total.
            totalSize = remainingSize();
            sizeText.setValue(FileSizeFormatter.format(totalSize));
            results.setValue(resultList);
        });
    }

    public void stopScan() {
        if (task != null) {
            // A disposed task delivers no result, so resultList is left as it was.
            task.dispose();
        }
    }

    /**
     * Forgets the last results and scans again.
     */
    public void clearState() {
        resultList.clear();
        // Resetting first means the scan starts from empty results and a size of 0.
        totalSize = 0;
        startScan();
    }

    /** The number of junk files still listed. */
    public long getRemainingCount() {
        long count = 0;
        for (RubbishResult result : resultList) {
            count += result.getAllItems().size();
        }
        return count;
    }

    private long remainingSize() {
        long size = 0;
        for (RubbishResult result : resultList) {
            size += result.getTotalSize();
        }
        return size;
    }

    private List<RubbishGroup> groupsToClean(boolean cleanAll) {
        List<RubbishGroup> groups = new ArrayList<>();
        for (RubbishResult result : resultList) {
            for (RubbishGroup group : result.getGroups()) {
                // cleanAll ignores the check marks.
                if (cleanAll || group.isChecked()) {
                    groups.add(group);
                }
            }
        }
        return groups;
    }

    /**
     * The size that a clean of all, or of the checked groups, removes.
     */
    public long sizeToClean(boolean cleanAll) {
        long size = 0;
        for (RubbishGroup group : groupsToClean(cleanAll)) {
            size += group.getTotalSize();
        }
        return size;
    }

    /**
     * Cleans all groups, or the checked ones, a group at a time; the cleaned groups leave the
     * results.
     */
    public void startClean(boolean cleanAll) {
        stopScan();
        // Groups are chosen before the work starts. Checks changed during the clean do not count.
        final List<RubbishGroup> groups = groupsToClean(cleanAll);
        // Observers still holding the previous object never hear this clean's end. They must take
        // cleanedResults after this call.
        cleanedResults = new MutableLiveData<>();
        task = Observable.fromCallable(() -> {
            long cleaned = 0;
            for (RubbishGroup group : groups) {
                currentGroup.postValue(group);
                for (RubbishItemEntity item : group.getItems()) {
                    FileSizeFormatter.deleteFile(item.filePath);
                }
                // A group counts its whole size, whatever each deletion returns.
                cleaned += group.getTotalSize();
            }
            return cleaned;
        }).compose(new SchedulerTransformer<>()).subscribe(cleaned -> {
            for (RubbishResult result : resultList) {
                // Removal goes by the groups' equals. The results keep only the groups that were
                // not cleaned.
                result.getGroups().removeAll(groups);
            }
            // After a clean, totalSize holds the bytes removed, while sizeText shows the size
            // still listed.
            totalSize = cleaned;
            sizeText.setValue(FileSizeFormatter.format(remainingSize()));
            results.setValue(resultList);
            cleanedResults.setValue(resultList);
        });
    }

    @Override
    protected void onCleared() {
        // Ends a running scan or clean with the view model.
        stopScan();
    }
}
