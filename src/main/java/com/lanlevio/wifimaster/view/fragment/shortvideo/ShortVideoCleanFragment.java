/*
 * Drives the short-video cleaning screen from the activity-scoped CleanViewModel that
 * ShortVideoListFragment also obtains. observeViewModel subscribes to the cleaned size and the
 * removed items, then starts cleaning. Each removed item updates the progress text, and each size
 * update is kept for the result handed to ShortVideoCleanActivity.
 */
package com.lanlevio.wifimaster.view.fragment.shortvideo;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.viewmodel.CleanViewModel;
import com.lanlevio.wifimaster.rubbish.model.RubbishItem;
import com.lanlevio.wifimaster.view.activity.ShortVideoCleanActivity;
import com.lanlevio.wifimaster.view.fragment.CommonCleanFragment;

public class ShortVideoCleanFragment extends CommonCleanFragment {

    private CleanViewModel viewModel;
    private long totalSize;

    public static ShortVideoCleanFragment newInstance() {
        Bundle args = new Bundle();
        ShortVideoCleanFragment fragment = new ShortVideoCleanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void observeViewModel() {
        // Scoping to the activity gives this fragment the same view model instance as the list
        // fragment, and with it the same selection.
        viewModel = new ViewModelProvider(getActivity()).get(CleanViewModel.class);

        viewModel.cleanedSize.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long sizeCleaned) {
                // Keeps the latest cleaned size for showResult. It stays 0 until the first
                // value arrives.
                totalSize = sizeCleaned;
                updateCleanedSize(sizeCleaned);
            }
        });

        viewModel.removedItem.observe(this, new Observer<RubbishItem>() {
            @Override
            public void onChanged(RubbishItem item) {
                showProgress(item.name, viewModel.deletedSize);
            }
        });

        // Called after both observers are registered, so updates from this run reach them.
        viewModel.cleanSelected();
    }

    @Override
    public AdScene getAdScene() {
        return AdScene.INTERACTION_CLEAN_SHORT_VIDEO;
    }

    @Override
    public void showResult() {
        ((ShortVideoCleanActivity) getActivity()).showResult(totalSize);
    }
}
