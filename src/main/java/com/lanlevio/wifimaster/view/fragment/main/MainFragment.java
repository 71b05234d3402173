/*
 * Fragment that holds a header view and a text view, which MainFragment_ViewBinding fills from the
 * layout by resource ID.
 */
package com.lanlevio.wifimaster.view.fragment.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lib.common.base.BaseFragment;

import tp.almighty.wifimaster.R;

public class MainFragment extends BaseFragment {
    @BindView(R.id.tool_bar)
    View mHeaderView;
    @BindView(R.id.tv_protect)
    TextView mTvProtect;

    @Override
    protected int getLayoutId() {
        throw new AbstractMethodError();
    }
}
