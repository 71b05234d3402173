/*
 * Scans for short-video cache files, shows them grouped by app, and deletes the ones the user
 * selects. scanJunk runs VideoCacheScanner, walks each reported path for video files into one
 * RubbishCategory per app group, and stores the list in groups. cleanSelected later removes every
 * selected item from those same categories, deleting its file, and publishes the freed bytes in
 * cleanedSize. Both methods end by posting an ItemInfo on the default EventBus under
 * key_main_entry_short_video with the size still selected, flagged false after a scan and true
 * after a clean.
 */
package com.lanlevio.wifimaster.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlevio.wifimaster.rubbish.model.RubbishCategory;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishItem;
import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lanlevio.wifimaster.clean.model.ItemInfo;
import com.lanlevio.wifimaster.clean.scan.ScanCallback;
import com.lanlevio.wifimaster.clean.scan.VideoCacheScanner;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.FileTypeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CleanViewModel extends ViewModel {

    /**
     * Running total for the current cleanSelected call; it is reset at the start of each call and
     * counts only files whose deletion succeeded.
     */
    public long deletedSize;
    public final MutableLiveData<List<RubbishCategory>> groups = new MutableLiveData<>();
    public final MutableLiveData<Long> cleanedSize = new MutableLiveData<>();
    /**
     * Receives each removed item, with one post per removal.
     */
    public final MutableLiveData<RubbishItem> removedItem = new MutableLiveData<>();

    /**
     * Adds up getSelectedSize of every category currently in groups; returns 0 before the first
     * scan or when the list is empty.
     */
    private long getSelectedSize() {
        long size = 0;
        if (groups.getValue() != null && groups.getValue().size() > 0) {
            for (RubbishCategory category : groups.getValue()) {
                size += category.getSelectedSize();
            }
        }
        return size;
    }

    public void cleanSelected() {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                deletedSize = 0;
                if (groups.getValue() != null && groups.getValue().size() > 0) {
                    for (RubbishCategory group : groups.getValue()) {
                        for (Iterator<RubbishItem> itemIterator = group.getItems().iterator(); itemIterator.hasNext(); ) {
                            RubbishItem item = itemIterator.next();
                            // A selected item is removed from its category even when deleteFile
                            // fails; only the freed total depends on success.
                            if (item.selected) {
                                // item.name holds the file's absolute path, because collectJunk
                                // builds each item that way.
                                if (FileSizeFormatter.deleteFile(item.name)) {
                                    deletedSize += item.size;
                                }
                                // Removing through the iterator keeps the loop over this same list
                                // from throwing ConcurrentModificationException.
                                itemIterator.remove();
                                removedItem.postValue(item);
                            }
                        }
                    }
                }
                emitter.onNext(deletedSize);
                emitter.onComplete();
            }
        }).compose(new SchedulerTransformer())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long size) throws Exception {
                        cleanedSize.setValue(size);
                        // Sent after the items are removed, so the reported selected size no
                        // longer includes them.
                        EventBus.getDefault().post(new ItemInfo("key_main_entry_short_video", getSelectedSize(), true));
                    }
                });
    }

    public void scanJunk() {
        Observable.create(new ObservableOnSubscribe<List<RubbishGroup>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RubbishGroup>> emitter) throws Exception {
                new VideoCacheScanner().scan(new ScanCallback() {
                    @Override
                    public void onResult(RubbishResult result) {
                        // The scanner's onResult ends the stream with its group list; the
                        // per-group onGroup calls below are ignored.
                        emitter.onNext(result.getGroups());
                        emitter.onComplete();
                    }

                    @Override
                    public void onGroup(RubbishGroup group) {

                    }
                });
            }
        }).map(new Function<List<RubbishGroup>, List<RubbishCategory>>() {
            @Override
            public List<RubbishCategory> apply(List<RubbishGroup> rubbishGroups) throws Exception {
                List<RubbishCategory> result = new ArrayList<>();
                // Each scanner group becomes one category, named by app name and package, and each
                // of the group's paths is walked for videos.
                for (RubbishGroup rubbishGroup : rubbishGroups) {
                    RubbishCategory category = new RubbishCategory(rubbishGroup.getAppName(), rubbishGroup.getPackageName());
                    for (RubbishItemEntity rubbishItemEntity : rubbishGroup.getItems()) {
                        // A path may be a single file or a directory; collectJunk handles both.
                        collectJunk(new File(rubbishItemEntity.filePath), category);
                    }
                    category.setExpanded(true);
                    result.add(category);
                }
                return result;
            }
        })
                .compose(new SchedulerTransformer())
                .subscribe(new Consumer<List<RubbishCategory>>() {
                    @Override
                    public void accept(List<RubbishCategory> rubbishCategories) throws Exception {
                        // Replacing groups discards the categories of any earlier scan together
                        // with their selections.
                        groups.setValue(rubbishCategories);
                        EventBus.getDefault().post(new ItemInfo("key_main_entry_short_video", getSelectedSize(), false));
                    }
                });
    }

    /**
     * Depth-first walk that adds every video file under file to category, using its absolute path
     * and its current length.
     */
    private void collectJunk(File file, RubbishCategory category) {
        if (file.isDirectory()) {
            // listFiles returns null for an unreadable directory or on an I/O error, and such a
            // directory is skipped.
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    collectJunk(f, category);
                }
            }
        } else {
            // Files that are not videos are ignored; FileTypeUtils decides this from the path
            // alone.
            if (FileTypeUtils.isVideo(file.getAbsolutePath())) {
                category.addItem(new RubbishItem(file.getAbsolutePath(), file.length(), true));
            }
        }
    }
}
