/*
 * A three-tab bar for a ViewPager, with feeds, Wi-Fi and video tabs at indices 0, 1 and 2, a
 * sliding indicator and per-tab animations. Tapping a tab only sets the pager's current item. The
 * pager's callbacks then move the indicator while it scrolls, and call selectTab when a page is
 * selected. selectTab marks the tab selected, plays its animation and sends an analytics event.
 * currentPosition keeps the previous tab, so the Wi-Fi Lottie animation plays backwards when that
 * tab is left, and taps do nothing until setupViewPager is called.
 */
package com.lanlevio.wifimaster.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlevio.wifimaster.core.analytics.EventTracker;

import java.util.ArrayList;
import java.util.List;

import tp.almighty.wifimaster.R;

public class TabLayout extends ConstraintLayout implements View.OnClickListener {
    private ViewPager viewPager;

    /**
     * The order of adding sets each tab's index, which must match the pager's page order.
     */
    private List<View> tabViews;
    private int currentPosition;
    private View indicatorView;
    private LottieAnimationView wifiTabAnimation;
    private ImageView feedsIcon;
    private ImageView videoIcon;
    private ValueAnimator feedsBounceAnimator;
    private ValueAnimator videoBounceAnimator;

    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        tabViews = new ArrayList<>();
        inflate(getContext(), R.layout.tab_constraint_layout, this);
        indicatorView = findViewById(R.id.v_indicator);
        tabViews.add(findViewById(R.id.ll_feeds));
        tabViews.add(findViewById(R.id.ll_wifi));
        tabViews.add(findViewById(R.id.ll_video));
        wifiTabAnimation = findViewById(R.id.lottie_wifi_tab);
        // The sign of this speed is later used to tell whether the last play ran forwards or
        // backwards.
        wifiTabAnimation.setSpeed(2.8f);
        feedsIcon = findViewById(R.id.iv_feeds);
        videoIcon = findViewById(R.id.iv_video);

        // Grows the icon to 1.2 times its size and back to 1 over 250 ms, as a bounce.
        feedsBounceAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f).setDuration(250);
        feedsBounceAnimator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            feedsIcon.setScaleX(scale);
            feedsIcon.setScaleY(scale);
        });
        videoBounceAnimator = ValueAnimator.ofFloat(1f, 1.2f, 1f).setDuration(250);
        videoBounceAnimator.addUpdateListener(animation -> {
            float scale = (float) animation.getAnimatedValue();
            videoIcon.setScaleX(scale);
            videoIcon.setScaleY(scale);
        });

        for (View tabView : tabViews) {
            tabView.setOnClickListener(this);
        }
    }

    private void selectTab(int position) {
        for (View tabView : tabViews) {
            // Each tab is found by indexOf, so the three tab views must be distinct objects.
            tabView.setSelected(tabViews.indexOf(tabView) == position);
        }
        switch (position) {
            case 1: {
                // A negative speed means the last play was the reverse one on leaving this tab, so
                // it is flipped to forwards before playing.
                if (wifiTabAnimation.getSpeed() < 0) {
                    wifiTabAnimation.reverseAnimationSpeed();
                }
                wifiTabAnimation.playAnimation();
                EventTracker.track("show_wifi").send();
                break;
            }
            case 2: {
                // The Wi-Fi animation is reversed only when leaving the Wi-Fi tab; moving between
                // feeds and video leaves it alone.
                if (1 == currentPosition) {
                    if (wifiTabAnimation.getSpeed() > 0) {
                        wifiTabAnimation.reverseAnimationSpeed();
                    }
                    wifiTabAnimation.playAnimation();
                }
                videoBounceAnimator.start();
                EventTracker.track("show_video").send();
                break;
            }
            case 0: {
                if (1 == currentPosition) {
                    if (wifiTabAnimation.getSpeed() > 0) {
                        wifiTabAnimation.reverseAnimationSpeed();
                    }
                    wifiTabAnimation.playAnimation();
                }
                feedsBounceAnimator.start();
                EventTracker.track("show_news").send();
                break;
            }
        }
        // Updated only after the switch, so every case above still sees the tab being left.
        currentPosition = position;
    }

    @Override
    public void onClick(View v) {
        // Only the tab views register this listener, so the index is their position in tabViews.
        int index = tabViews.indexOf(v);
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    public void setupViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each tab is one third of the measured width. With a width of 900 px, position 0
                // and an offset of 0.5, the indicator moves 150 px.
                indicatorView.setTranslationX((position + positionOffset) * getMeasuredWidth() / tabViews.size());
            }

            @Override
            public void onPageSelected(int position) {
                // This also fires for swipes, so animations and analytics follow every page
                // change, not just taps.
                selectTab(position);
            }
        });
    }
}
