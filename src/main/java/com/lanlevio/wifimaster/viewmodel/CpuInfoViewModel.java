/*
 * Asks CpuInfoManager for a URL and exposes the answer to the UI through the url LiveData.
 */
package com.lanlevio.wifimaster.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.baidu.mobads.CpuInfoManager;

public class CpuInfoViewModel extends AndroidViewModel {

    public MutableLiveData<String> url = new MutableLiveData<>();

    public CpuInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadCpuInfoUrl() {
        // The URL arrives through a callback and is set with postValue, which may be called from
        // any thread.
        CpuInfoManager.getCpuInfoUrl(getApplication(), "YOUR_BAIDU_APP_ID",
                1022, url -> CpuInfoViewModel.this.url.postValue(url));
    }
}
