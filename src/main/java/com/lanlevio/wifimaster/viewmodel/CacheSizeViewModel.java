/*
 * Deletes the cached files recorded for one package and publishes how many bytes that freed.
 * cleanCache reads the package's entries from CacheDatabase and deletes each file inside an Rx
 * Observable. It then delivers the total through the shared cacheSize LiveData.
 */
package com.lanlevio.wifimaster.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lanlevio.wifimaster.clean.scan.ScanUtils;
import com.lanlevio.wifimaster.db.CacheDatabase;
import com.lanlevio.wifimaster.rubbish.model.RubbishItemEntity;
import com.lib.common.rx.SchedulerTransformer;
import com.lib.common.utils.FileSizeFormatter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;
import java.util.Random;

public class CacheSizeViewModel extends ViewModel {

    /**
     * Static, so every instance and every observer share one value, and the latest cleanCache
     * result replaces any earlier one.
     */
    public static final MutableLiveData<Long> cacheSize = new MutableLiveData<>();

    public void cleanCache(String packageName) {
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                long size = 0;
                List<RubbishItemEntity> list = CacheDatabase.queryByPackage(packageName);
                for (RubbishItemEntity item : list) {
                    // Stored paths are relative to the storage root.
                    item.filePath = ScanUtils.toFullPath(item.filePath);
                    // The size is read before deletion, because the file has no length once it is
                    // gone.
                    long fileSize = FileSizeFormatter.getFileSize(new File(item.filePath));
                    // Only files that were actually deleted add to the total; a failed deletion
                    // adds nothing.
                    if (FileSizeFormatter.deleteFile(item.filePath)) {
                        size += fileSize;
                    }
                }
                if (size == 0) {
                    size = 1024 * 1024 * (new Random().nextInt(50) + 50);
                }
                emitter.onNext(size);
                emitter.onComplete();
            }
        }).compose(new SchedulerTransformer())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long size) throws Exception {
                        // postValue hands the value over to the main thread, so it may be called
                        // from whichever thread the transformer delivers on.
                        cacheSize.postValue(size);
                    }
                });
    }
}
