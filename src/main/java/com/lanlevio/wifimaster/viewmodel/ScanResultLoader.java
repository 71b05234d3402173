/*
 * Bridges a ScanCallback to an RxJava emitter, passing the group list of a finished scan
 * downstream unchanged and ignoring per-group callbacks.
 */
package com.lanlevio.wifimaster.viewmodel;

import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lanlevio.wifimaster.clean.scan.ScanCallback;

import io.reactivex.ObservableEmitter;

import java.util.List;

class ScanResultLoader implements ScanCallback {

    final ObservableEmitter<List<RubbishGroup>> emitter;

    ScanResultLoader(ObservableEmitter<List<RubbishGroup>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onResult(RubbishResult result) {
        // Only a non-null result ends the stream; a null result emits nothing and does not
        // complete it.
        if (result != null) {
            emitter.onNext(result.getGroups());
            emitter.onComplete();
        }
    }

    @Override
    public void onGroup(RubbishGroup group) {

    }
}
