/*
 * Shows cleaning progress by watching a JunkCleanViewModel taken from the activity, so the same
 * instance is shared with everything else in that activity. FragmentNavigator.showRubbishFragment
 * creates this fragment through newInstance, which stores the clean-all flag in its arguments.
 * startClean reads the flag back, follows currentGroup for progress text, starts cleaning and
 * keeps cleanedSize current. openResultPage removes this fragment through FragmentNavigator and
 * passes cleanedSize to CommonCleanResultActivity.
 */
package com.lanlevio.wifimaster.view.fragment.main;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lanlevio.wifimaster.viewmodel.JunkCleanViewModel;
import com.lanlevio.wifimaster.constant.AdScene;
import com.lanlevio.wifimaster.rubbish.model.RubbishGroup;
import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lanlevio.wifimaster.view.activity.CommonCleanResultActivity;
import com.lanlevio.wifimaster.view.fragment.CommonCleanFragment;

import java.util.List;

import tp.almighty.wifimaster.R;

/**
 * Cleaning progress screen driven by the activity-scoped JunkCleanViewModel.
 */
public class RubbishCleanFragment extends CommonCleanFragment {

    private JunkCleanViewModel viewModel;
    /**
     * Starts as true, but startClean overwrites it from the arguments, falling back to false when
     * the key is absent.
     */
    private boolean cleanAll = true;
    private long cleanedSize;

    @Override
    public void startClean() {
        cleanAll = getArguments().getBoolean("args_clean_all", false);
        viewModel = new ViewModelProvider(getActivity()).get(JunkCleanViewModel.class);
        // Observing with this fragment as owner stops updates once it is destroyed; each group
        // change shows that group's app name with viewModel.totalSize.
        viewModel.currentGroup.observe(this, new Observer<RubbishGroup>() {
            @Override
            public void onChanged(RubbishGroup rubbishGroup) {
                String text = getString(R.string.main_cleaner_cleaning, rubbishGroup.getAppName());
                showProgress(text, viewModel.totalSize);
            }
        });
        // sizeToClean's return value stands as the cleaned size until cleanedResults first emits, after
        // which viewModel.totalSize replaces it.
        cleanedSize = viewModel.sizeToClean(cleanAll);
        viewModel.startClean(cleanAll);

        viewModel.cleanedResults.observe(this, new Observer<List<RubbishResult>>() {
            @Override
            public void onChanged(List<RubbishResult> rubbishResults) {
                cleanedSize = viewModel.totalSize;
                updateCleanedSize(cleanedSize);
            }
        });
    }

    @Override
    public AdScene getAdScene() {
        return AdScene.INTERACTION_CLEAN_RUBBISH;
    }

    @Override
    public void openResultPage() {
        // No activity means the fragment is detached, so neither removal nor navigation happens.
        if (getActivity() != null) {
            FragmentNavigator.getInstance().removeRubbishFragment();
            CommonCleanResultActivity.start(getActivity(), cleanedSize, AdScene.NATIVE_CLEAN_RUBBISH.getAdSceneDesc());
        }
    }

    /**
     * Builds the fragment with args_clean_all set; the key must match the one startClean reads.
     */
    public static RubbishCleanFragment newInstance(boolean cleanAll) {

        Bundle args = new Bundle();
        args.putBoolean("args_clean_all", cleanAll);
        RubbishCleanFragment fragment = new RubbishCleanFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
