/*
 * Runs download and upload speed tests through an HttpSpeedTester and publishes each reading, or
 * -1 on error, to that direction's LiveData. Each start call creates a new listener and records
 * the listener's hash code as the current request id. A listener writes results only while its own
 * hash still matches, so a later start call or stopTests silences every earlier listener.
 */
package com.lanlevio.wifimaster.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanlevio.wifimaster.module.speedtest.SpeedTester;
import com.lanlevio.wifimaster.module.speedtest.HttpSpeedTester;
import com.lib.common.utils.Logger;

public class SpeedTestViewModel extends AndroidViewModel {

    public final MutableLiveData<Long> downloadSpeed = new MutableLiveData<>();
    public final MutableLiveData<Long> uploadSpeed = new MutableLiveData<>();

    private SpeedTester speedTester;
    /**
     * Hash code of the listener whose results are current for each direction; set to -1 by
     * stopTests.
     */
    private int downloadRequestId;
    private int uploadRequestId;

    public SpeedTestViewModel(@NonNull Application application) {
        super(application);
        speedTester = new HttpSpeedTester();
    }

    public void startDownloadTest() {
        SpeedTester.SpeedListener downloadListener = new SpeedTester.SpeedListener() {
            @Override
            public void onError(String error) {
                // Inside the anonymous listener, hashCode() is the listener's own, so this check
                // passes only for the listener started most recently.
                if (downloadRequestId == hashCode()) {
                    Logger.log("SpeedTestViewModel", error);
                    downloadSpeed.setValue(-1L);
                }
            }

            @Override
            public void onSpeed(long speed) {
                if (downloadRequestId == hashCode()) {
                    downloadSpeed.setValue(speed);
                }
            }
        };
        // The id is recorded before the test starts, so even the first callback already matches.
        downloadRequestId = downloadListener.hashCode();
        speedTester.testDownload(downloadListener);
    }

    public void startUploadTest() {
        SpeedTester.SpeedListener uploadListener = new SpeedTester.SpeedListener() {
            @Override
            public void onError(String error) {
                if (uploadRequestId == hashCode()) {
                    Logger.log("SpeedTestViewModel", error);
                    uploadSpeed.setValue(-1L);
                }
            }

            @Override
            public void onSpeed(long speed) {
                if (uploadRequestId == hashCode()) {
                    uploadSpeed.setValue(speed);
                }
            }
        };
        uploadRequestId = uploadListener.hashCode();
        speedTester.testUpload(uploadListener);
    }

    public void stopTests() {
        if (speedTester != null) {
            speedTester.cancel();
        }
        // Resetting the ids makes any callback that still arrives from a cancelled test get
        // ignored.
        downloadRequestId = -1;
        uploadRequestId = -1;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Cancels any running test once the ViewModel is discarded.
        stopTests();
    }
}
