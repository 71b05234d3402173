/*
 * Supplies ViewPager2 pages for large-file groups, one fragment per group. Both the page count and
 * each page's group are read from the selection view model shared across the activity.
 */
package com.lanlevio.wifimaster.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanlevio.wifimaster.viewmodel.CleanSelectViewModel;
import com.lanlevio.wifimaster.view.fragment.deepclean.LargeFileDetailGroupFragment;

public class LargeFileDetailPagerAdapter extends FragmentStateAdapter {
    private CleanSelectViewModel viewModel;

    public LargeFileDetailPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        viewModel = new ViewModelProvider(fragmentActivity).get(CleanSelectViewModel.class);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Called when a page must be created, so the group is read from the view model at that
        // moment rather than when the adapter is constructed.
        return LargeFileDetailGroupFragment.newInstance(viewModel.getGroup(position));
    }

    @Override
    public int getItemCount() {
        return viewModel.getCount();
    }

}
