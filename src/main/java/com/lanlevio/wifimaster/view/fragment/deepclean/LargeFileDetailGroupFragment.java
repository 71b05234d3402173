package com.lanlevio.wifimaster.view.fragment.deepclean;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.model.clean.CleanGroup;
import com.lanlevio.wifimaster.view.adapter.CleanDetailSelectAdapter;
import com.lib.common.base.BaseFragment;

import tp.almighty.wifimaster.R;

/**
 * One kind of large files (a page of the deep clean's large-file pager), as a checkable list.
 */
public class LargeFileDetailGroupFragment extends BaseFragment {

    private CleanGroup group;

    public static Fragment newInstance(CleanGroup group) {
        LargeFileDetailGroupFragment fragment = new LargeFileDetailGroupFragment();
        fragment.group = group;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clean_detail_list;
    }

    @Override
    protected void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new CleanDetailSelectAdapter(requireActivity(), group.getItems()));
    }
}
