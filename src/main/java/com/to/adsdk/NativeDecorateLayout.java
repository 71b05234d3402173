package com.to.adsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame around a native ad's content that draws attention to it once the content is in place:
 * decorate() shows it with a short pulse.
 */
public class NativeDecorateLayout extends FrameLayout {

    public NativeDecorateLayout(Context context) {
        super(context);
    }

    public NativeDecorateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Goes from 95% scale to full size over 300 ms. The view is visible immediately, before the
     * pulse ends.
     */
    public void decorate() {
        setVisibility(VISIBLE);
        setScaleX(0.95f);
        setScaleY(0.95f);
        animate().scaleX(1f).scaleY(1f).setDuration(300);
    }
}
