/*
 * Each test becomes a Transfer that start registers in the shared transfers list and runs on its
 * own thread. That thread reads the server setting, moves the data, and removes the transfer from
 * the list whether it finishes, fails or is cancelled. Speeds and errors reach the listener
 * through mainHandler. Each posted callback checks the cancelled flag again when it runs, so
 * cancel also silences reports already queued.
 */
package com.lanlevio.wifimaster.module.speedtest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.lib.common.base.BaseApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * Times a real HTTP transfer with the speed-test server, whose address is the setting
 * "speed_test_server" (default preferences; R.string.speed_test_server_default when unset).
 * Download: GET &lt;server&gt;/download, read to the end. Upload: POST of UPLOAD_SIZE bytes to
 * &lt;server&gt;/upload. While the transfer runs, the bytes moved so far over the time taken are
 * reported every REPORT_INTERVAL_MS, and once more when it ends.
 */
public class HttpSpeedTester implements SpeedTester {

    public static final String KEY_SERVER = "speed_test_server";

    private static final int UPLOAD_SIZE = 8 * 1024 * 1024;
    private static final long REPORT_INTERVAL_MS = 200;
    private static final int TIMEOUT_MS = 10000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    /**
     * Transfers started and not yet ended. The list is touched by start, the worker threads and
     * cancel, so every access locks it.
     */
    private final List<Transfer> transfers = new ArrayList<>();

    public HttpSpeedTester() {
        context = BaseApplication.getInstance();
    }

    @Override
    public void testDownload(SpeedListener listener) {
        start(new Transfer(false, listener));
    }

    @Override
    public void testUpload(SpeedListener listener) {
        start(new Transfer(true, listener));
    }

    @Override
    public void cancel() {
        // Flags and disconnects each running transfer. A worker's later remove of a transfer
        // already cleared here just finds nothing.
        synchronized (transfers) {
            for (Transfer transfer : transfers) {
                transfer.cancel();
            }
            transfers.clear();
        }
    }

    private void start(final Transfer transfer) {
        synchronized (transfers) {
            transfers.add(transfer);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    transfer.run(serverUrl());
                } catch (IOException e) {
                    // Connection, status and I/O failures all end up here as the exception's text.
                    // One caused by cancel's disconnect is dropped by postError's check.
                    transfer.postError(e.toString());
                } finally {
                    synchronized (transfers) {
                        transfers.remove(transfer);
                    }
                }
            }
        }, "speed-test").start();
    }

    private String serverUrl() {
        String server = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_SERVER, context.getString(R.string.speed_test_server_default));
        // One trailing slash is dropped so that appending /upload or /download gives a single
        // slash; host:8080/ becomes host:8080.
        return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
    }

    private class Transfer {
        private final boolean upload;
        private final SpeedListener listener;
        private volatile boolean cancelled;
        private volatile HttpURLConnection connection;
        private long startNanos;
        private long lastReportNanos;
        private long bytes;

        Transfer(boolean upload, SpeedListener listener) {
            this.upload = upload;
            this.listener = listener;
        }

        void run(String server) throws IOException {
            HttpURLConnection conn = (HttpURLConnection) new URL(server + (upload ? "/upload" : "/download")).openConnection();
            // The connection is published before the cancelled check. A cancel that comes earlier
            // is caught by the check, and one that comes later finds the connection to disconnect.
            connection = conn;
            if (cancelled) {
                return;
            }
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setUseCaches(false);
            byte[] buffer = new byte[16 * 1024];
            try {
                // The clock starts before the request, so connection setup, and for downloads the
                // wait for the status, count in the measured time.
                startNanos = System.nanoTime();
                lastReportNanos = startNanos;
                if (upload) {
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setFixedLengthStreamingMode(UPLOAD_SIZE);
                    OutputStream out = conn.getOutputStream();
                    while (bytes < UPLOAD_SIZE && !cancelled) {
                        // The last chunk is cut to what remains. 8 MiB is exactly 512 buffers of
                        // 16 KiB, so here every chunk is full.
                        int n = (int) Math.min(buffer.length, UPLOAD_SIZE - bytes);
                        out.write(buffer, 0, n);
                        moved(n);
                    }
                    out.close();
                    checkResponse(conn);
                } else {
                    // The status is checked before reading, so an error reply raises IOException
                    // instead of being timed as data.
                    checkResponse(conn);
                    InputStream in = conn.getInputStream();
                    int n;
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        moved(n);
                    }
                    in.close();
                }
            } finally {
                conn.disconnect();
            }
            // Final report over the whole transfer. A cancelled transfer that gets here posts a
            // speed the callback then drops.
            postSpeed(speed(System.nanoTime()));
        }

        private void checkResponse(HttpURLConnection conn) throws IOException {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
        }

        private void moved(int n) {
            bytes += n;
            long now = System.nanoTime();
            // Reports at most once per 200 ms, compared in nanoseconds.
            if (now - lastReportNanos >= REPORT_INTERVAL_MS * 1000000L) {
                lastReportNanos = now;
                postSpeed(speed(now));
            }
        }

        private long speed(long now) {
            // Bytes per second: 2,000,000 bytes after 500,000,000 ns gives 4,000,000. The max
            // keeps a zero elapsed time from dividing by zero.
            return bytes * 1000000000L / Math.max(1L, now - startNanos);
        }

        void cancel() {
            cancelled = true;
            HttpURLConnection conn = connection;
            if (conn != null) {
                conn.disconnect();
            }
        }

        private void postSpeed(final long speed) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        listener.onSpeed(speed);
                    }
                }
            });
        }

        void postError(final String error) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        listener.onError(error);
                    }
                }
            });
        }
    }
}
