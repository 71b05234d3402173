package com.lanlevio.wifimaster.module.discovery;

import com.lanlevio.wifimaster.function.antirub.network.HostBean;
import com.lanlevio.wifimaster.function.antirub.network.IpNetworkHelper;
import com.lanlevio.wifimaster.viewmodel.WifiAntiRubViewModel;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Finds the devices in the range: an address counts as a device when it answers
 * InetAddress.isReachable (an echo request) within the timeout. Addresses are probed in parallel;
 * the scan covers at most MAX_HOSTS addresses from the start of the range and ends within
 * SCAN_LIMIT_MS.
 */
public class HostScanTask extends ScanTask {

    private static final int MAX_HOSTS = 1024;
    private static final int THREADS = 32;
    private static final int TIMEOUT_MS = 1000;
    private static final long SCAN_LIMIT_MS = 60_000L;

    public HostScanTask(WifiAntiRubViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected Void doInBackground(Void... params) {
        long lastIp = Math.min(endIp, startIp + MAX_HOSTS - 1);
        // An end before the start gives total 0 and no probes.
        total = (int) Math.max(lastIp - startIp + 1, 0);
        // 32 probes run at a time, each waiting up to TIMEOUT_MS, so 1024 silent addresses take
        // about 32 seconds, within SCAN_LIMIT_MS.
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        for (long ip = startIp; ip <= lastIp; ip++) {
            final long address = ip;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    probe(address);
                }
            });
        }
        pool.shutdown();
        try {
            if (!pool.awaitTermination(SCAN_LIMIT_MS, TimeUnit.MILLISECONDS)) {
                // Past SCAN_LIMIT_MS, queued probes are dropped and running ones interrupted.
                pool.shutdownNow();
            }
        } catch (InterruptedException e) {
            // cancel(true) interrupts the scan: the probes not yet started are dropped.
            pool.shutdownNow();
        }
        return null;
    }

    private void probe(long ip) {
        // Probes still queued when the task is cancelled return without publishing.
        if (isCancelled()) {
            return;
        }
        HostBean host = null;
        try {
            InetAddress address = InetAddress.getByAddress(
                    new byte[]{(byte) (ip >> 24), (byte) (ip >> 16), (byte) (ip >> 8), (byte) ip});
            if (address.isReachable(TIMEOUT_MS)) {
                host = new HostBean(IpNetworkHelper.longToIp(ip), ip == networkIp);
            }
        } catch (IOException e) {
            // An address that cannot be probed counts as not found.
        }
        // Published even when nothing answered, so that progress counts every probed address.
        publishProgress(host);
    }
}
