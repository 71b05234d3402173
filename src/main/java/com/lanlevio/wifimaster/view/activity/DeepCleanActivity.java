/*
 * Runs four scans at once: large files through CleanSelectViewModel, and duplicates, uninstall
 * residue and APK files through CleanRefreshViewModel. Each is shown in one of four stacked pages
 * that the tab row switches between. A scan's result sets up its page and calls onScanned, which
 * counts down from four and enables the clean button at zero. The selected size is summed from the
 * scanned groups themselves whenever a selection or select-all signal arrives. Clean passes the
 * file groups and residue groups to the refresh view model, whose cleaned size opens the result
 * page.
 */
package com.lanlevio.wifimaster.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.model.clean.CleanGroup;
import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.view.adapter.DeepCleanResidueAdapter;
import com.lanlevio.wifimaster.view.adapter.GroupedCleanAdapter;
import com.lanlevio.wifimaster.view.adapter.LargeFileDetailPagerAdapter;
import com.lanlevio.wifimaster.view.adapter.RepeatCleanGroupAdapter;
import com.lanlevio.wifimaster.view.fragment.CommonCleanResultFragment;
import com.lanlevio.wifimaster.view.widget.CommonHeaderView;
import com.lanlevio.wifimaster.viewmodel.CleanRefreshViewModel;
import com.lanlevio.wifimaster.viewmodel.CleanSelectViewModel;
import com.lib.common.base.BaseActivity;
import com.lib.common.utils.FileSizeFormatter;
import com.lib.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * Deep clean: large files (one page per kind), duplicate files, uninstall residue and APK files,
 * each under a tab. Check-all checks all four; the button deletes everything checked on all four
 * and opens the result page.
 */
public class DeepCleanActivity extends BaseActivity {

    /** Files from this size on count as large. */
    private static final int LARGE_FILE_MB = 50;

    private CleanSelectViewModel selectViewModel;
    private CleanRefreshViewModel refreshViewModel;
    private TextView tvClean;
    private TextView tvScanning;
    /**
     * Indexes match tab positions: 0 large files, 1 duplicates, 2 residue, 3 APK, the same order
     * as the titles array.
     */
    private View[] pages;
    private RecyclerView rvRepeat;
    private RecyclerView rvResidue;
    private RecyclerView rvApk;
    /**
     * One count per scan, taken down by onScanned.
     */
    private int pending = 4;
    /**
     * The check-all toggle's own state, flipped on each tap; it is not worked out from the items.
     */
    private boolean allChecked;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DeepCleanActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deep_clean;
    }

    @Override
    protected View getHeaderView() {
        return findViewById(R.id.tool_bar);
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        ((CommonHeaderView) findViewById(R.id.tool_bar)).setOnIconClickListener(new CommonHeaderView.IconClickListener() {
            @Override
            public void onLeftIconClick(View v) {
                finish();
            }
        });
        tvClean = findViewById(R.id.tv_clean);
        tvScanning = findViewById(R.id.tv_scanning);
        rvRepeat = findViewById(R.id.rv_repeat);
        rvResidue = findViewById(R.id.rv_residue);
        rvApk = findViewById(R.id.rv_apk);
        // This order must match the titles below, because a tab's position picks the page.
        pages = new View[]{findViewById(R.id.lay_large_file), rvRepeat, rvResidue, rvApk};
        rvRepeat.setLayoutManager(new LinearLayoutManager(this));
        rvResidue.setLayoutManager(new LinearLayoutManager(this));
        rvApk.setLayoutManager(new LinearLayoutManager(this));

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        int[] titles = {R.string.deep_clean_tab_large, R.string.deep_clean_tab_repeat,
                R.string.deep_clean_tab_residue, R.string.deep_clean_tab_apk};
        for (int title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the page at the selected tab's position stays visible; the other three are
                // set to GONE.
                for (int i = 0; i < pages.length; i++) {
                    pages[i].setVisibility(i == tab.getPosition() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        selectViewModel = new ViewModelProvider(this).get(CleanSelectViewModel.class);
        refreshViewModel = new ViewModelProvider(this).get(CleanRefreshViewModel.class);
        // The tab titles come from selectViewModel.getGroup, not from the emitted list.
        selectViewModel.largeFileGroups.observe(this, groups -> {
            ViewPager2 pager = findViewById(R.id.vp_large_file);
            pager.setAdapter(new LargeFileDetailPagerAdapter(this));
            new TabLayoutMediator(findViewById(R.id.tab_large_file), pager,
                    (tab, position) -> tab.setText(selectViewModel.getGroup(position).getTitle())).attach();
            onScanned();
        });
        refreshViewModel.repeatGroups.observe(this, groups -> {
            // Set up only once: a later emission neither rebuilds the list nor counts as a scan
            // again, and removals reach it through removeLiveData.
            if (rvRepeat.getAdapter() == null) {
                rvRepeat.setAdapter(new RepeatCleanGroupAdapter(this, groups));
                onScanned();
            }
        });
        refreshViewModel.residueGroups.observe(this, groups -> {
            rvResidue.setAdapter(new DeepCleanResidueAdapter(this, groups));
            onScanned();
        });
        refreshViewModel.apkGroups.observe(this, groups -> {
            rvApk.setAdapter(new GroupedCleanAdapter(this, 0, groups));
            onScanned();
        });
        selectViewModel.selectionLiveData.observe(this, c -> updateSelectedSize());
        selectViewModel.selectAllSignal.observe(this, c -> updateSelectedSize());
        // After removals, the duplicate and residue lists redraw from their changed groups.
        refreshViewModel.removeLiveData.observe(this, c -> {
            rvRepeat.getAdapter().notifyDataSetChanged();
            rvResidue.getAdapter().notifyDataSetChanged();
        });
        refreshViewModel.cleanedSize.observe(this, this::showResult);
        tvClean.setOnClickListener(v -> cleanSelected());
        final ImageView checkAll = findViewById(R.id.iv_check_all);
        // Flips the flag, swaps the icon to match, then applies the new state to all four tabs.
        checkAll.setOnClickListener(v -> {
            allChecked = !allChecked;
            checkAll.setImageResource(allChecked ? R.drawable.ic_fast_items_select : R.drawable.ic_fast_items_unselect);
            setAllChecked(allChecked);
        });
        // Enabled once all four scans have reported, so a clean never meets a list not shown yet.
        tvClean.setEnabled(false);
        // Shows the size before any scan has reported.
        updateSelectedSize();

        // Scans start only after all observers are registered; LARGE_FILE_MB sets the large-file
        // limit.
        selectViewModel.scanLargeFiles(LARGE_FILE_MB);
        refreshViewModel.scanRepeat();
        refreshViewModel.scanResidue();
        refreshViewModel.scanApk();
    }

    private void onScanned() {
        // Pre-decrement: after the third report pending is 1, and only the fourth brings it to 0
        // to hide the scanning text and enable the button.
        if (--pending == 0) {
            tvScanning.setVisibility(View.GONE);
            tvClean.setEnabled(true);
            updateSelectedSize();
        }
    }

    /** The large, duplicate and APK groups; those not scanned yet are left out. */
    private List<CleanGroup> fileGroups() {
        // Large-file groups by index first, then duplicates, then APKs; residue groups are a
        // different type and are handled apart.
        List<CleanGroup> groups = new ArrayList<>();
        for (int i = 0; i < selectViewModel.getCount(); i++) {
            groups.add(selectViewModel.getGroup(i));
        }
        if (refreshViewModel.repeatGroups.getValue() != null) {
            groups.addAll(refreshViewModel.repeatGroups.getValue());
        }
        if (refreshViewModel.apkGroups.getValue() != null) {
            groups.addAll(refreshViewModel.apkGroups.getValue());
        }
        return groups;
    }

    private long getSelectedSize() {
        // Files count one by one when checked, while residue counts as whole checked groups. For
        // example, checked files of 10 MB and 5 MB plus a checked 3 MB residue group give 18 MB.
        long size = 0;
        for (CleanGroup group : fileGroups()) {
            for (FileItem item : group.getItems()) {
                if (item.isChecked()) {
                    size += item.getSize();
                }
            }
        }
        List<RubbishGroup> residue = refreshViewModel.residueGroups.getValue();
        if (residue != null) {
            for (RubbishGroup group : residue) {
                if (group.isChecked()) {
                    size += group.getTotalSize();
                }
            }
        }
        return size;
    }

    /**
     * Checks or unchecks everything on the four tabs, then tells the lists. Of each set of
     * duplicates the first copy keeps its state, as a group check of the duplicate list leaves it.
     */
    private void setAllChecked(boolean checked) {
        List<CleanGroup> repeat = refreshViewModel.repeatGroups.getValue();
        for (CleanGroup group : fileGroups()) {
            // contains compares with the duplicate list, so only its groups start at index 1. With
            // three copies of a file, copies 1 and 2 take the new state and copy 0 keeps its own.
            boolean duplicates = repeat != null && repeat.contains(group);
            for (int i = duplicates ? 1 : 0; i < group.getItems().size(); i++) {
                group.getItems().get(i).setChecked(checked);
            }
        }
        List<RubbishGroup> residue = refreshViewModel.residueGroups.getValue();
        if (residue != null) {
            for (RubbishGroup group : residue) {
                group.setChecked(checked);
            }
        }
        // The state goes out on three LiveData; the last is also observed above, which refreshes
        // the button label.
        selectViewModel.checkAllLiveData.setValue(checked);
        selectViewModel.allCheckedEvent.setValue(checked);
        selectViewModel.selectAllSignal.setValue(checked);
    }

    private void updateSelectedSize() {
        tvClean.setText(getString(R.string.cleaner_delete_size, FileSizeFormatter.format(getSelectedSize())));
    }

    private void cleanSelected() {
        // Zero or less means nothing is checked on any tab, so only a toast is shown.
        if (getSelectedSize() <= 0) {
            ToastUtils.show(R.string.deep_clean_no_select_tips);
            return;
        }
        tvClean.setEnabled(false);
        // The button stays disabled from here, and the cleaned size posted by the refresh view
        // model opens the result page.
        refreshViewModel.clean(fileGroups(), refreshViewModel.residueGroups.getValue());
    }

    private void showResult(long cleanedSize) {
        // A positive size gives the HTML title with the formatted amount; zero gives the plain
        // completed title.
        CharSequence title = cleanedSize > 0
                ? Html.fromHtml(getString(R.string.main_clean_result_title, FileSizeFormatter.format(cleanedSize)))
                : getString(R.string.clean_result_completed_title);
        CommonCleanResultFragment fragment = CommonCleanResultFragment.newInstance(title,
                getString(R.string.clean_result_completed_subtitle), AdScene.NATIVE_CLEAN_RUBBISH);
        // commitAllowingStateLoss, since the clean may end after the activity's state was saved.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_acc_result_in, R.anim.anim_acc_result_out)
                .replace(R.id.fl_result, fragment)
                .commitAllowingStateLoss();
    }
}
