/*
 * Finds large files, sorts them by kind into CleanGroup pages and keeps those pages in one held
 * list. scanLargeFiles refills the held list and emits it. getGroup and getCount index into it,
 * which LargeFileDetailGroupFragment uses to find its group by title after it is recreated.
 */
package com.lanlevio.wifimaster.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlevio.wifimaster.model.clean.CleanGroup;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.storage.StorageScanner;
import com.lib.common.base.BaseApplication;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.FileTypeUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * The deep clean's selection: check-all and per-item selection signals shared by its lists, and
 * the large files found, one group per file kind (the pages of the large-file pager).
 */
public class CleanSelectViewModel extends ViewModel {

    public final MutableLiveData<Boolean> checkAllLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectionLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> allCheckedEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectAllSignal = new MutableLiveData<>();
    public final MutableLiveData<List<CleanGroup>> largeFileGroups = new MutableLiveData<>();

    private final List<CleanGroup> groups = new ArrayList<>();

    public CleanGroup getGroup(int position) {
        return groups.get(position);
    }

    public int getCount() {
        return groups.size();
    }

    /**
     * Files of at least minSizeMb, in the groups video, image, audio and other; empty kinds are
     * left out.
     */
    public void scanLargeFiles(int minSizeMb) {
        // minSizeMb is passed straight to StorageScanner.findLargeFiles.
        Observable.fromCallable(() -> {
            List<FileItem> files = StorageScanner.findLargeFiles(minSizeMb);
            List<FileItem> videos = new ArrayList<>();
            List<FileItem> images = new ArrayList<>();
            List<FileItem> audios = new ArrayList<>();
            List<FileItem> others = new ArrayList<>();
            // A null result from findLargeFiles leaves all four lists empty, so no group is made
            // and the held list ends up empty.
            if (files != null) {
                for (FileItem file : files) {
                    // The checks run in the order video, image, audio, so the first kind that
                    // matches a path wins; a path that none matches goes to others.
                    if (FileTypeUtils.isVideo(file.getPath())) {
                        videos.add(file);
                    } else if (FileTypeUtils.isImage(file.getPath())) {
                        images.add(file);
                    } else if (FileTypeUtils.isAudio(file.getPath())) {
                        audios.add(file);
                    } else {
                        others.add(file);
                    }
                }
            }
            List<CleanGroup> result = new ArrayList<>();
            // The call order sets the page order; with no images, the audio group moves to
            // position 1.
            addGroup(result, R.string.deep_clean_large_video, videos);
            addGroup(result, R.string.deep_clean_large_image, images);
            addGroup(result, R.string.deep_clean_large_audio, audios);
            addGroup(result, R.string.deep_clean_large_other, others);
            return result;
        }).compose(new SchedulerTransformer<>())
                .subscribe(result -> {
                    // The held list is refilled, not replaced, and largeFileGroups receives that
                    // same object.
                    groups.clear();
                    groups.addAll(result);
                    largeFileGroups.setValue(groups);
                });
    }

    private static void addGroup(List<CleanGroup> result, int title, List<FileItem> items) {
        if (!items.isEmpty()) {
            // The title is the resolved string, which LargeFileDetailGroupFragment compares with
            // the video and image strings to choose its adapter.
            result.add(new CleanGroup(BaseApplication.getInstance().getString(title), items));
        }
    }
}
