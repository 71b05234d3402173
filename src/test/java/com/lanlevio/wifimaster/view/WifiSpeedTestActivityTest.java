/*
 * Runs WifiSpeedTestActivity against a local JDK HttpServer whose base URL is stored under
 * HttpSpeedTester.KEY_SERVER. The tests check the download and upload speeds shown, the failure
 * text when the server is gone, and WifiSpeedLayout's needle animation. setUp binds the server to
 * a free loopback port with two handlers: /download serves a fixed body, and /upload counts every
 * byte it receives. Transfers run on real threads, so the tests mix wall-clock waits with
 * main-looper idling. tearDown destroys the activity before stopping the server.
 */
package com.lanlevio.wifimaster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanlevio.wifimaster.module.speedtest.HttpSpeedTester;
import com.lanlevio.wifimaster.view.activity.WifiSpeedTestActivity;
import com.lanlevio.wifimaster.view.widget.CircleProgressView;
import com.lanlevio.wifimaster.view.widget.WifiSpeedLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import tp.almighty.wifimaster.R;

/** The speed test against a server on 127.0.0.1 that the test starts. */
@RunWith(RobolectricTestRunner.class)
public class WifiSpeedTestActivityTest {

    private HttpServer server;
    /**
     * Written by the server's handler threads and read by the test thread, hence atomic. It sums
     * the bytes of every upload request.
     */
    private final AtomicLong uploaded = new AtomicLong();
    private ActivityController<WifiSpeedTestActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the server's default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/download", exchange -> {
            byte[] chunk = new byte[64 * 1024];
            // The content length is 32 × 64 KiB = 2,097,152 bytes, sent as 32 writes of the same
            // zero-filled chunk.
            exchange.sendResponseHeaders(200, 32L * chunk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int i = 0; i < 32; i++) {
                    out.write(chunk);
                }
            }
        });
        server.createContext("/upload", exchange -> {
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = exchange.getRequestBody()) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    uploaded.addAndGet(n);
                }
            }
            // Headers go out only after the whole request body has been read, so the count is
            // complete by the time the client gets its answer. A length of -1 means the response
            // has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        pointAt(server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop(0);
    }

    private static void pointAt(int port) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(HttpSpeedTester.KEY_SERVER, "http://127.0.0.1:" + port).commit();
    }

    /** Runs the main looper until the view shows the text's end, with real time for the transfer. */
    private static String waitFor(TextView view, String end) throws InterruptedException {
        // Returns the text as it stands at the deadline even if the expected ending never showed
        // up, so the caller's assertion is what reports a timeout.
        long deadline = System.currentTimeMillis() + 10000;
        while (!view.getText().toString().endsWith(end) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getText().toString();
    }

    @Test
    public void measuresDownloadThenUploadAndShowsTheSpeeds() throws Exception {
        controller = Robolectric.buildActivity(WifiSpeedTestActivity.class).setup();
        WifiSpeedTestActivity activity = controller.get();
        TextView download = activity.findViewById(R.id.tv_download_speed);
        TextView upload = activity.findViewById(R.id.tv_upload_speed);
        assertEquals("上传：--", upload.getText().toString());

        // The pattern needs a number, an optional K, M or G and then B/s after the label, as in
        // 下载：1.5MB/s.
        assertTrue(waitFor(download, "B/s").matches("下载：[0-9.]+[KMG]?B/s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one more second of animation, the needle must have turned past -135 degrees, while
        // upload still shows its placeholder.
        assertTrue(activity.findViewById(R.id.iv_needle).getRotation() > -135f);
        assertEquals("上传：--", upload.getText().toString());

        // The download phase ends, the upload starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        long deadline = System.currentTimeMillis() + 10000;
        // The upload runs on real threads, so this loop waits in wall time until the handler has
        // counted 8 MiB (8,388,608 bytes) or ten seconds pass. The assertion then requires exactly
        // that many bytes.
        while (uploaded.get() < 8 * 1024 * 1024 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(8 * 1024 * 1024, uploaded.get());
        assertTrue(waitFor(upload, "B/s").matches("上传：[0-9.]+[KMG]?B/s"));
    }

    @Test
    public void showsAFailureForBothWhenTheServerIsGone() throws Exception {
        // Stopping the server before the activity starts makes both the download and the upload
        // requests fail.
        server.stop(0);
        controller = Robolectric.buildActivity(WifiSpeedTestActivity.class).setup();
        WifiSpeedTestActivity activity = controller.get();

        assertEquals("下载：测速失败", waitFor(activity.findViewById(R.id.tv_download_speed), "测速失败"));
        // Eight seconds on the looper clock moves past the download phase, so the upload phase
        // runs and fails as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals("上传：测速失败", waitFor(activity.findViewById(R.id.tv_upload_speed), "测速失败"));
    }

    @Test
    public void theGaugePlaysEachQueuedSpeedOnceAndEndsOnceForTheNewestSpeed() {
        // The gauge is built on a bare AppCompatActivity, apart from WifiSpeedTestActivity.
        WifiSpeedLayout gauge = new WifiSpeedLayout(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        AtomicInteger ends = new AtomicInteger();
        CircleProgressView.ProgressListener done = new CircleProgressView.ProgressListener() {
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onComplete() {
                ends.incrementAndGet();
            }
        };
        // The first speed plays at once and leaves the queue; the second waits its turn.
        List<Long> queue = new ArrayList<>(Arrays.asList(5L << 20, 20L << 20));
        gauge.startSpeeds(queue, done);
        // startSpeeds removes the speed it starts playing from the caller's list, which leaves
        // only the 20 MiB/s entry (20L << 20 bytes).
        assertEquals(Arrays.asList(20L << 20), queue);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second, onComplete has run exactly once.
        assertEquals(1, ends.get());

        // A live speed that comes before the last one's animation has ended: the needle goes on
        // to the newest one and ends once.
        gauge.setSpeed(20L << 20);
        gauge.setSpeed(10L << 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The two quick live speeds together add only one more completion.
        assertEquals(2, ends.get());
        // The needle rests at 0 degrees, which is the angle shown for 10 MiB/s, the newest speed
        // set.
        assertEquals(0f, gauge.findViewById(R.id.iv_needle).getRotation(), 0.01f);
    }
}
