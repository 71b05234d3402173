package com.lanlevio.wifimaster.module.speedtest;

/**
 * Measures the network's download and upload speed. Results arrive on the main thread.
 */
public interface SpeedTester {

    /**
     * Each call starts its own test; the listener gets onSpeed as the test goes, or onError.
     */
    void testDownload(SpeedListener listener);

    void testUpload(SpeedListener listener);

    /**
     * Stops every running test; a stopped test reports nothing more.
     */
    void cancel();

    interface SpeedListener {
        void onError(String error);

        /**
         * The speed so far, in bytes per second.
         */
        void onSpeed(long bytesPerSecond);
    }
}
