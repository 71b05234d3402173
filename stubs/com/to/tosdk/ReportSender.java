// Stand-in for the maker's ad report sender (com.to.tosdk.ReportSender): no network. Each report is
// kept in memory and logged.
package com.to.tosdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReportSender {

    private static final List<AdReport> SENT = Collections.synchronizedList(new ArrayList<AdReport>());

    public static void send(AdReport report) {
        SENT.add(report);
        Log.d("ReportSender", String.valueOf(report));
    }

    public static List<AdReport> getSent() {
        return new ArrayList<>(SENT);
    }
}
