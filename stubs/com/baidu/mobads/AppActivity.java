// Stand-in for the Baidu content SDK's AppActivity (its landing page). The feed pages of the
// stand-in open no landing page, so the lock-screen switch has nothing to act on.
package com.baidu.mobads;

public class AppActivity {

    public static void canLpShowWhenLocked(boolean show) {
    }
}
