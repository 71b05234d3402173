/*
 * Shows the home grid of cleaning entries as a two-column, non-scrolling RecyclerView; each item
 * is matched by ItemConfig.key, logs an analytics event and opens a feature activity. On view
 * creation it also preloads WeChat, QQ and junk scan data, but only if storage write permission is
 * already granted, so startup never prompts. Results arrive as ItemInfo EventBus posts, which
 * onMainEntryChanged hands to the adapter on the main thread. EventBus registration spans onCreate
 * to onDestroy, which is wider than the view's life. Entries that need storage ask for the
 * permission first and launch only if it is granted.
 */
package com.lanlevio.wifimaster.view.fragment.main;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lanlevio.wifimaster.clean.model.ItemInfo;
import com.lanlevio.wifimaster.core.analytics.EventTracker;
import com.lanlevio.wifimaster.viewmodel.CleanViewModel;
import com.lanlevio.wifimaster.data.chat.QQProxy;
import com.lanlevio.wifimaster.data.chat.WeChatProxy;
import com.lanlevio.wifimaster.rubbish.config.ItemConfig;
import com.lanlevio.wifimaster.view.activity.AccelerateActivity;
import com.lanlevio.wifimaster.view.activity.ChatCleanActivity;
import com.lanlevio.wifimaster.view.activity.CoolingActivity;
import com.lanlevio.wifimaster.view.activity.DeepCleanActivity;
import com.lanlevio.wifimaster.view.activity.ShortVideoCleanActivity;
import com.lanlevio.wifimaster.view.adapter.MainEntryAdapter;
import com.lanlevio.wifimaster.view.widget.MarginItemDecoration;
import com.lib.common.base.BaseFragment;
import com.lib.common.base.adapter.OnItemClickListener;
import com.lib.common.event.EventBusHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tp.almighty.wifimaster.R;

public class MainEntryFragment extends BaseFragment {
    @BindView(R.id.rcv)
    RecyclerView mRecyclerView;
    /**
     * Null until onViewCreated builds it; the EventBus handler checks for this because events can
     * arrive while no view exists.
     */
    MainEntryAdapter mAdapter;
    @BindView(R.id.card_view)
    FrameLayout mCardView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_entry;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // The adapter must exist before the preload starts, since ItemInfo results are routed into
        // mAdapter.
        initRecyclerView();
        preloadCleanData();
    }


    /**
     * The request subscription goes to addDisposable; the activity opens only when the user grants
     * write access, and a denial does nothing.
     */
    private void openVideoCleanWithPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    ShortVideoCleanActivity.launch(getActivity());
                }
            }
        }));
    }

    private void initRecyclerView() {
        // Vertical scrolling is turned off, so the grid never scrolls on its own and relies on its
        // parent layout for room.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mAdapter = new MainEntryAdapter(getContext(), R.layout.item_main_entry);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new MarginItemDecoration(getResources().getDimensionPixelSize(R.dimen.main_item_margin)));
        mRecyclerView.setAdapter(mAdapter);
        // With no item animator, updateItem refreshes cells without a change animation.
        mRecyclerView.setItemAnimator(null);
        mAdapter.setOnItemClickListener(new OnItemClickListener<ItemConfig>() {
            @Override
            public void onItemClick(int position, ItemConfig item) {
                // A key that matches no case is ignored. The number passed to openChatClean
                // selects the chat type: 1 for WeChat, 2 for QQ.
                switch (item.key) {
                    case "key_main_entry_speedup":
                        EventTracker.track("click_main_phone_speed").send();
                        openAccelerate(false);
                        break;
                    case "key_main_entry_we_chat":
                        EventTracker.track("click_main_wechat_clean").send();
                        openChatClean(1);
                        break;
                    case "key_main_entry_qq":
                        EventTracker.track("click_main_qq_clean").send();
                        openChatClean(2);
                        break;
                    case "key_main_entry_cooling":
                        EventTracker.track("click_main_phone_cool").send();
                        openCoolingPage(false);
                        break;
                    case "key_main_entry_short_video":
                        EventTracker.track("click_main_video_clean").send();
                        openVideoCleanWithPermission();
                        break;
                    case "key_main_entry_deep_clean":
                        EventTracker.track("click_main_deep_clean").send();
                        openDeepClean();
                        break;
                }
            }
        });
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here rather than with the view, so posts can reach this fragment while it has
        // no view; the handler's null check covers that.
        EventBusHelper.register(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * Delivered on the main thread so the adapter can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEntryChanged(ItemInfo itemInfo) {
        if (mAdapter != null) {
            mAdapter.updateItem(itemInfo);
        }
    }

    public void preloadCleanData() {
        RxPermissions rxPermissions = new RxPermissions(this);

        // isGranted only checks and never prompts; without the permission none of the three
        // preloads run.
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new WeChatProxy().load(null);
            new QQProxy().load(null);
            // The CleanViewModel is scoped to the activity, so this scan is shared with anything
            // else in the same activity that requests that view model.
            new ViewModelProvider(requireActivity()).get(CleanViewModel.class).scanJunk();
        }
    }


    public void openDeepClean() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Same permission gate as the video entry: DeepCleanActivity starts only when write access
        // is granted.
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    DeepCleanActivity.start(getActivity());
                }
            }
        }));
    }

    private void openCoolingPage(boolean autoStart) {
        CoolingActivity.start(getActivity(), autoStart);
    }

    private void openAccelerate(boolean autoStart) {
        AccelerateActivity.start(getActivity(), false);
    }

    private void openChatClean(final int type) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // type is captured for the callback, so the chat type chosen at click time reaches
        // ChatCleanActivity once permission is granted.
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    ChatCleanActivity.start(getActivity(), type);
                }
            }
        }));

    }


}
