/*
 * An overlay that shows either a Lottie loading animation or an empty state made of an icon and
 * text; tapping the empty state asks a listener to reload. initViews inflates the layout into this
 * frame and sends clicks on the icon and text to onClick. onClick switches to the loading state
 * before calling onReload, so the listener starts with the loading display already shown.
 */
package com.lanlevio.wifimaster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import tp.almighty.wifimaster.R;

public class LoadingView extends FrameLayout implements View.OnClickListener {
    private LottieAnimationView loadingAnimation;
    private ImageView emptyIconView;
    private TextView emptyTextView;

    /**
     * With no listener set, taps on the empty state do nothing.
     */
    private ReloadListener reloadListener;

    public LoadingView(@NonNull Context context) {
        this(context, null);
    }

    public LoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_empty, this);
        emptyIconView = findViewById(R.id.iv_empty);
        emptyTextView = findViewById(R.id.tv_empty);
        loadingAnimation = findViewById(R.id.lottie_animation);
        emptyIconView.setOnClickListener(this);
        emptyTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener the view stays in whatever state it is in, rather than showing a load
        // that nobody would end.
        if (reloadListener != null) {
            showLoading();
            reloadListener.onReload();
        }
    }

    public void setOnReloadListener(ReloadListener listener) {
        this.reloadListener = listener;
    }

    /**
     * Makes the whole view visible too, so this works after the overlay was hidden. It hides both
     * empty-state views, but it does not start or stop the animation itself.
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        loadingAnimation.setVisibility(VISIBLE);
        emptyIconView.setVisibility(GONE);
        emptyTextView.setVisibility(GONE);
    }


    public interface ReloadListener {
        void onReload();
    }
}
