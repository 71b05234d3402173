package com.lanlevio.wifimaster.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanlevio.wifimaster.viewmodel.ChatCleanViewModel;
import com.lanlevio.wifimaster.view.fragment.chat.ChatCleanDetailGroupFragment;

/**
 * Pages are built from groups held by the activity-scoped ChatCleanViewModel. Count and content are
 * read from it live, so the pager must be notified when those groups change.
 */
public class ChatCleanGroupPagerAdapter extends FragmentStateAdapter {

    private int category;
    private int mode;

    private ChatCleanViewModel cleanModel;

    public ChatCleanGroupPagerAdapter(@NonNull FragmentActivity fragmentActivity,
                                      int category,
                                      int mode) {
        super(fragmentActivity);
        this.category = category;
        this.mode = mode;
        this.cleanModel = ViewModelProviders.of(fragmentActivity).get(ChatCleanViewModel.class);
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        // Each page gets the group at its position, together with the shared category and mode.
        return ChatCleanDetailGroupFragment.newInstance(category, mode, cleanModel.getGroup(position));
    }

    @Override
    public int getItemCount() {
        return cleanModel.getGroupCount();
    }
}
