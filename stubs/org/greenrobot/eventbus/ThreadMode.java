// Stand-in for greenrobot EventBus (the callers use a method the published artifact lacks).
package org.greenrobot.eventbus;

public enum ThreadMode {
    POSTING, MAIN
}
