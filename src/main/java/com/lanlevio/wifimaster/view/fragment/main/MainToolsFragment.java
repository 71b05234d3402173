/*
 * Shows the home tools list as a non-scrolling vertical RecyclerView. Each item is matched by its
 * title string resource and opens app management, network optimisation, QQ cleaning or the widget
 * pin flow. The adapter is built in onViewCreated and seeded with the count of user apps. After
 * that, EventBus keeps it current: CleanEvent codes toggle the widget item or recount apps, and
 * ItemInfo posts for the QQ key update the QQ cache size. Registration lasts from onCreate to
 * onDestroy, so the handlers null-check the adapter.
 */
package com.lanlevio.wifimaster.view.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanlevio.wifimaster.clean.model.ItemInfo;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.rubbish.config.ItemConfig;
import sdk.core.feature.helper.WidgetHelper;
import com.lanlevio.wifimaster.view.activity.AppsDeleteActivity;
import com.lanlevio.wifimaster.view.activity.ChatCleanActivity;
import com.lanlevio.wifimaster.view.activity.NetOptimizeActivity;
import com.lanlevio.wifimaster.view.adapter.HomeToolAdapter;
import com.lib.common.base.BaseFragment;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.event.CleanEvent;
import com.lib.common.event.EventBusHelper;
import com.lib.common.utils.FileOpenUtils;
import com.lib.common.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tp.almighty.wifimaster.R;

public class MainToolsFragment extends BaseFragment {
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;
    @BindView(R.id.card_view)
    FrameLayout mCardView;

    /**
     * Null before onViewCreated; every EventBus handler checks it before use.
     */
    private HomeToolAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_tools;
    }


    private void openAppManager() {
        requireActivity().startActivity(new Intent(requireActivity(), AppsDeleteActivity.class));
        EventTracker.track("click_main_software_manage").send();
    }

    private void openNetOptimize() {
        NetOptimizeActivity.start(getActivity());
        EventTracker.track("click_main_network_improve").send();
    }

    /**
     * Opens the chat clean screen with type 2, the same QQ type MainEntryFragment uses; a
     * permission denial does nothing.
     */
    private void openQqClean() {
        RxPermissions rxPermissions = new RxPermissions(this);
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    ChatCleanActivity.start(getActivity(), 2);
                }
            }
        }));
    }

    /**
     * 添加小插件
     */
    private void addWidget() {
        // canRequestPin chooses between starting the pin request and showing an
        // unsupported-version toast; the click is tracked in either case.
        if (WidgetHelper.getInstance().canRequestPin(requireContext())) {
            WidgetHelper.getInstance().addWidget(requireContext(), false);
        } else {
            ToastUtils.show("该系统版本不支持此功能");
        }
        EventTracker.track("click_main_widget").send();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CleanEvent event) {
        // 260 and 261 toggle the widget item's blocked state. 262 recounts entries from
        // FileOpenUtils.listUserApps. Any other type is ignored.
        switch (event.getCode()) {
            case 260:
                if (mAdapter != null) {
                    mAdapter.setWidgetBlocked(true);
                }
                break;
            case 261:
                if (mAdapter != null) {
                    mAdapter.setWidgetBlocked(false);
                }
                break;
            case 262:
                if (mAdapter != null) {
                    mAdapter.setAppCount(FileOpenUtils.listUserApps(requireContext()).size());
                }
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEntryChanged(ItemInfo itemInfo) {
        // Only the QQ entry's size matters here. Calling equals on the literal does not throw when
        // itemInfo.name is null.
        if (mAdapter != null && "key_main_entry_qq".equals(itemInfo.name)) {
            mAdapter.setQqCacheSize(itemInfo.size);
        }
    }


    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);

        mAdapter = new HomeToolAdapter(requireContext(), R.layout.item_main_tools);
        // Scrolling is disabled so the list never scrolls on its own and relies on its parent
        // layout for room.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener<ItemConfig>() {
            @Override
            public void onItemClick(int position, ItemConfig item) {
                // Items are told apart by title resource rather than key; a title with no case
                // does nothing.
                switch (item.titleRes) {
                    case R.string.main_app_title:
                        openAppManager();
                        break;
                    case R.string.main_network_title:
                        openNetOptimize();
                        break;
                    case R.string.main_qq_cleaner_title:
                        openQqClean();
                        break;
                    case R.string.main_widget_title:
                        addWidget();
                        break;
                }
            }
        });

        // Sets the first app count once the adapter is attached; CleanEvent code 262 refreshes it
        // later with the same query.
        mAdapter.setAppCount(FileOpenUtils.listUserApps(requireContext()).size());

    }

}
