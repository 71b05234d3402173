package com.lanlevio.wifimaster.module.discovery;

import android.os.AsyncTask;

import com.lanlevio.wifimaster.function.antirub.network.HostBean;
import com.lanlevio.wifimaster.viewmodel.WifiAntiRubViewModel;

/**
 * A scan over an address range (addresses as unsigned longs) that reports to the view model on
 * the main thread: each probed address as progress, each device found, and the end of the scan.
 * The subclass probes in doInBackground and publishes a HostBean per device found, null for an
 * address that did not answer. A cancelled scan reports nothing more.
 */
public abstract class ScanTask extends AsyncTask<Void, HostBean, Void> {

    protected final WifiAntiRubViewModel viewModel;
    /**
     * The phone's own address; a found device with this address is marked self.
     */
    protected long networkIp;
    protected long startIp;
    protected long endIp;
    /** How many addresses the scan probes; set by the subclass before it publishes. */
    protected int total;
    private int probed;

    public ScanTask(WifiAntiRubViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setIpRange(long networkIp, long startIp, long endIp) {
        this.networkIp = networkIp;
        this.startIp = startIp;
        this.endIp = endIp;
    }

    @Override
    protected void onProgressUpdate(HostBean... hosts) {
        if (isCancelled()) {
            return;
        }
        // Runs on the main thread, so probed needs no lock even though probes publish from many
        // threads.
        probed++;
        if (hosts[0] != null) {
            viewModel.onHostFound(hosts[0]);
        }
        // Integer percent. Example: 256 of 1024 probed gives 25.
        viewModel.onProgress(probed * 100 / total);
    }

    @Override
    protected void onPostExecute(Void result) {
        viewModel.finishDiscovering();
    }
}
