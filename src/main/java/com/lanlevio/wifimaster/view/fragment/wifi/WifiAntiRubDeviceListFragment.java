/*
 * Shows the hosts held by the activity-scoped WifiAntiRubViewModel in a vertical RecyclerView.
 * initView styles the header and status bar, creates a HostAdapter over an empty list, and then
 * observes the view model's hosts LiveData, pushing each new list into that adapter. The header's
 * left icon leaves the page through the activity's back handling.
 */
package com.lanlevio.wifimaster.view.fragment.wifi;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanlevio.wifimaster.function.antirub.network.HostBean;
import com.lanlevio.wifimaster.viewmodel.WifiAntiRubViewModel;
import com.lanlevio.wifimaster.view.adapter.HostAdapter;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lib.common.base.BaseFragment;
import com.to.base.common.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

public class WifiAntiRubDeviceListFragment extends BaseFragment {

    @BindView(R.id.tool_bar)
    CommonHeaderView mHeaderView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created empty in initView and refilled wholesale by the hosts observer, so it is only usable
     * after initView has run.
     */
    private HostAdapter hostAdapter;

    /**
     * Skips the back action when the fragment is detached and getActivity() returns null.
     */
    private void dismiss() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the status bar styling applied in initView before the fragment is torn down.
        StatusBarUtils.reset(getActivity());
        super.onDestroy();
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        StatusBarUtils.fitHeader(getContext(), mHeaderView);
        StatusBarUtils.apply(getActivity());
        // 适配器
        hostAdapter = new HostAdapter(getActivity(), new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(hostAdapter);
        // 观察数据变化
        WifiAntiRubViewModel model = new ViewModelProvider(getActivity()).get(WifiAntiRubViewModel.class);
        // The view model is scoped to the activity, so this page sees the same hosts list as other
        // fragments of that activity; using this fragment as owner stops updates once it is
        // destroyed.
        model.hosts.observe(this, new Observer<List<HostBean>>() {
            @Override
            public void onChanged(List<HostBean> hostBeans) {
                // Each emission replaces the adapter's data and redraws every row, with no
                // per-item diffing.
                hostAdapter.setData(hostBeans);
                hostAdapter.notifyDataSetChanged();
            }
        });
        // 返回
        mHeaderView.setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_connected_devices_list;
    }
}
