// Stand-in for AnyThink's native renderer interface, under the names the callers spell
// (com.anythink.nativead.api.ub23c_2): create the view for a layout mode, then fill it.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ub23c_2<T> {
    View 궤(Context context, int layoutMode);

    void 궤(View view, T ad);
}
