// Stand-in for SmartRefreshLayout's refresh listener, under the name the callers spell.
package com.scwang.smart.refresh.layout.ub23c;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.uada4.ubdb8;

public interface uc250 {

    void 궤(@NonNull ubdb8 refreshLayout);
}
