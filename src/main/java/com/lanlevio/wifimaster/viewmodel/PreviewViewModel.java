package com.lanlevio.wifimaster.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Removal signals for the chat clean's lists: removeEvent by section type, groupRemoveEvent by the
 * group a grid shows.
 */
public class PreviewViewModel extends ViewModel {

    /**
     * Events carry only a section type or group id; this view model keeps no other state.
     */
    public final MutableLiveData<ChatCleanViewModel.TypeEvent> removeEvent = new MutableLiveData<>();
    public final MutableLiveData<ChatCleanViewModel.GroupEvent> groupRemoveEvent = new MutableLiveData<>();
}
