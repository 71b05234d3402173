/*
 * Binds PermissionActivity's three view fields and sends clicks on btn_allow to onAllowClick.
 * unbind clears those fields, detaches the click listener and may run only once.
 */
package com.lanlevio.wifimaster.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.lanlevio.wifimaster.view.widget.CommonHeaderView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import tp.almighty.wifimaster.R;

public class PermissionActivity_ViewBinding implements Unbinder {
    private PermissionActivity target;
    /**
     * The button is kept so unbind can remove its listener. The anonymous listener holds the
     * activity it was built with.
     */
    private View allowView;

    @UiThread
    public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
        this.target = target;
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mHeaderView'", CommonHeaderView.class);
        target.mTvLocationState = Utils.findRequiredViewAsType(source, R.id.tv_location_state, "field 'mTvLocationState'", TextView.class);
        target.mTvStorageState = Utils.findRequiredViewAsType(source, R.id.tv_storage_state, "field 'mTvStorageState'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_allow, "method 'onAllowClick'");
        allowView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not start two permission requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAllowClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mHeaderView = null;
        target.mTvLocationState = null;
        target.mTvStorageState = null;
        // Removing the listener releases the captured activity reference. The button field is
        // nulled right after.
        allowView.setOnClickListener(null);
        allowView = null;
    }
}
