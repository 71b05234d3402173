/*
 * Hosts the news tab: a ViewPager with one NewsFeedFragment per entry in CHANNELS, and a TabLayout
 * whose titles come from the same array. initData attaches the adapter and tabs, then a selection
 * listener keeps the selected tab's title bold and the others normal. initViews makes the status
 * bar translucent over the tab layout when the needStatusBar argument allows it.
 */
package com.lanlevio.wifimaster.view.fragment.news;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanlevio.wifimaster.rubbish.NewsChannel;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;
import com.lib.common.base.BaseFragment;

import tp.almighty.wifimaster.R;

/**
 * 新闻tab
 */
public class NewsPagerFragment extends BaseFragment {

    //频道列表
    public static final NewsChannel[] CHANNELS = new NewsChannel[]{
            new NewsChannel(1022, "推荐"),   //default
            new NewsChannel(1001, "娱乐"),
            new NewsChannel(1057, "视频"),
            new NewsChannel(1081, "热讯"),
            new NewsChannel(1043, "健康"),
            new NewsChannel(1012, "军事"),
            new NewsChannel(1042, "母婴"),
            new NewsChannel(1035, "生活"),
            new NewsChannel(1040, "游戏"),
            new NewsChannel(1007, "汽车"),
            new NewsChannel(1006, "财经"),
            new NewsChannel(1013, "科技"),
            new NewsChannel(1021, "热点"),
            new NewsChannel(1068, "图集"),
            new NewsChannel(1025, "搞笑"),
    };

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    /**
     * Maps each pager position to the same CHANNELS index: position i gets a new NewsFeedFragment
     * for CHANNELS[i].id, with CHANNELS[i].title as its page title.
     */
    class ChannelPagerAdapter extends FragmentPagerAdapter {

        public ChannelPagerAdapter(@NonNull FragmentManager fm) {
            // With this behavior only the visible page's fragment reaches the resumed state, so
            // only that feed's view receives onResume from NewsFeedFragment.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return CHANNELS.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return NewsFeedFragment.newInstance(CHANNELS[position].id);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return CHANNELS[position].title;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // init view pager
        mViewPager.setOffscreenPageLimit(CHANNELS.length);
        // The offscreen limit above equals the page count, so every channel page is kept alive
        // once created rather than destroyed and rebuilt when swiped away.
        mViewPager.setAdapter(new ChannelPagerAdapter(getChildFragmentManager()));
        // Creates one tab per page, titled from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        // setup tabs
        for (int i = 0; i < CHANNELS.length; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setText(CHANNELS[i].title);
            // Tab 0 starts bold because the pager opens on the first page; the listener below
            // takes over the styling after that.
            setTabTextStyle(tab, i == 0 ? Typeface.BOLD : Typeface.NORMAL);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabTextStyle(tab, Typeface.BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabTextStyle(tab, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * needStatusBar decides whether initViews applies the translucent status bar; a missing
     * argument counts as true.
     */
    public static NewsPagerFragment newInstance(boolean needStatusBar) {
        Bundle args = new Bundle();
        args.putBoolean("ARGS_NEED_STATUS_BAR", needStatusBar);
        NewsPagerFragment fragment = new NewsPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        if (getArguments().getBoolean("ARGS_NEED_STATUS_BAR", true)) {
            StatusBarUtil.setTranslucentForImageViewInFragment(requireActivity(), 0, mTabLayout);
        }
    }

    /**
     * Reaches into the tab layout's own views. Child 0 is cast to a ViewGroup holding one
     * LinearLayout per tab in tab order, and that tab's child at index 1 is cast to the title
     * TextView. The casts assume this structure.
     */
    private void setTabTextStyle(TabLayout.Tab tab, int textStyle) {
        //noinspection ConstantConditions
        TextView textView = (TextView) ((LinearLayout) ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
        textView.setTypeface(null, textStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_pager;
    }
}
