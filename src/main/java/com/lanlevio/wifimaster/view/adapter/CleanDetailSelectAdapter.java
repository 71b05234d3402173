/*
 * Concrete file-detail list wired to two view models scoped to the activity. A check-all signal
 * redraws every row, and a removal signal prunes deleted items. Each single toggle is posted as
 * the new selection state.
 */
package com.lanlevio.wifimaster.view.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.lanlevio.wifimaster.viewmodel.CleanRefreshViewModel;
import com.lanlevio.wifimaster.viewmodel.CleanSelectViewModel;
import com.lanlevio.wifimaster.model.clean.FileItem;

import java.util.List;

public class CleanDetailSelectAdapter extends CleanDetailBaseAdapter {
    private CleanSelectViewModel selectViewModel;
    private CleanRefreshViewModel cleanViewModel;

    public CleanDetailSelectAdapter(FragmentActivity activity, List<FileItem> data) {
        super(activity, data);
        // Fetching from the activity gives the same instances the activity's other parts receive,
        // which is how their signals reach this list.
        selectViewModel = ViewModelProviders.of(activity).get(CleanSelectViewModel.class);
        cleanViewModel = ViewModelProviders.of(activity).get(CleanRefreshViewModel.class);
        selectViewModel.checkAllLiveData.observe(activity, c -> notifyDataSetChanged());
        cleanViewModel.removeLiveData.observe(activity, c -> removeDeletedItems());
    }

    @Override
    public void onCheckChanged(boolean checked) {
        // postValue delivers on the main thread; toggles made before delivery reach observers only
        // as the latest value.
        selectViewModel.selectionLiveData.postValue(checked);
    }

}
