/*
 * Feeds a ViewPager2 with one ChatCleanDetailItemFragment per CleanSection. Each page is built
 * from the shared category and that section's id, and the page count is the size of the section
 * list given at construction.
 */
package com.lanlevio.wifimaster.view.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lanlevio.wifimaster.rubbish.model.CleanSection;
import com.lanlevio.wifimaster.view.fragment.chat.ChatCleanDetailItemFragment;

import java.util.List;

public class ChatCleanDetailPagerAdapter extends FragmentStateAdapter {

    private int category;
    private List<CleanSection> sections;

    public ChatCleanDetailPagerAdapter(@NonNull FragmentActivity fragmentActivity,
                                       int category, List<CleanSection> sections) {
        super(fragmentActivity);
        this.category = category;
        this.sections = sections;
    }

    @Override
    @NonNull
    public Fragment createFragment(int position) {
        // The position indexes straight into sections, so the list must not shrink while the pager
        // holds it; an empty list yields zero pages.
        CleanSection cleanSection = sections.get(position);
        return ChatCleanDetailItemFragment.newInstance(category, cleanSection.getId());
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
