// Stand-in for SmartRefreshLayout's refresh-layout type, under the name the callers spell.
package com.scwang.smart.refresh.layout.uada4;

public interface ubdb8 {

    /** Ends the refresh after the delay, in milliseconds. */
    ubdb8 눼(int delayed);
}
