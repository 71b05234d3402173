// Stand-in for SmartRefreshLayout's refresh-layout type (see SmartRefreshLayout).
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh after the delay, in milliseconds. */
    RefreshLayout finishRefresh(int delayed);
}
