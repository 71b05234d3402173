// Stand-in for the maker's reporting and config server client (com.to.base.network2.NetworkClient):
// no network. What is sent is kept in memory and logged; a request for the server's status is
// answered with a failure, as when the server cannot be reached.
package com.to.base.network2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NetworkClient {

    private static final List<Map<String, String>> SENT = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    public static void request(final ResponseCallback callback) {
        Log.d("NetworkClient", "status request: no server");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(-1, "no server");
            }
        });
    }

    public static void send(String path, Map<String, String> request, ResponseCallback callback) {
        SENT.add(request);
        Log.d("NetworkClient", "send " + path + " " + request);
    }

    public static List<Map<String, String>> getSent() {
        return new ArrayList<>(SENT);
    }
}
