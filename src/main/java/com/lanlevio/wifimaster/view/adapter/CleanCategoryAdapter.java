/*
 * Hooks a file list adapter to two activity-scoped view models. cleanType filters their broadcast
 * events, so only matching ones redraw the rows or drop deleted items. Check changes and
 * select-all requests go back out as posted LiveData values.
 */
package com.lanlevio.wifimaster.view.adapter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.lanlevio.wifimaster.model.clean.FileItem;
import com.lanlevio.wifimaster.viewmodel.ChatCleanViewModel;
import com.lanlevio.wifimaster.viewmodel.PreviewViewModel;

import java.util.List;

public class CleanCategoryAdapter extends CleanDetailBaseAdapter {

    private int cleanType;
    private PreviewViewModel removalModel;
    private ChatCleanViewModel cleanModel;

    public CleanCategoryAdapter(FragmentActivity activity, int cleanType, List<FileItem> data) {
        super(activity, data);
        this.cleanType = cleanType;
        this.removalModel = ViewModelProviders.of(activity).get(PreviewViewModel.class);
        this.cleanModel = ViewModelProviders.of(activity).get(ChatCleanViewModel.class);

        // Both observers are tied to the activity's lifecycle, so they stop when it is destroyed;
        // events whose type differs from cleanType are ignored.
        cleanModel.cleanEvent
                .observe(activity, event -> {
                    if (this.cleanType == event.getType()) {
                        notifyDataSetChanged();
                    }
                });

        removalModel.removeEvent.observe(activity, event -> {
            if (this.cleanType == event.getType()){
                removeDeletedItems();
            }
        });
    }

    @Override
    public void onCheckChanged(boolean checked) {
        // postValue delivers on the main thread later, and when several posts come in quick
        // succession only the last one reaches observers.
        cleanModel.selectionLiveData.postValue(checked);
    }

    public void setAllChecked(boolean allChecked) {
        cleanModel.selectAllSignal
                .postValue(allChecked);
    }

}
