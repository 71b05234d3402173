/*
 * A countdown ring: a translucent disc with a white arc that shrinks from full to empty. A linear
 * animator moves progress from 1 to 0 over a fixed time, and each frame invalidates the view so
 * that onDraw redraws the arc at the new sweep. start resets to full and restarts; stop cancels
 * and leaves the arc where it stopped.
 */
package com.to.base.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The splash ad's countdown: a ring that empties over the ad's display time once started.
 */
public class CircleCountDownProgressbar extends View {

    /**
     * Fixed at 5000 ms, not taken from the ad.
     */
    private static final long DURATION = 5000L;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    /**
     * Values run from 1 (full ring) to 0 (empty), the reverse of a progress bar.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f).setDuration(DURATION);
    private float progress = 1f;

    public CircleCountDownProgressbar(Context context) {
        this(context, null);
    }

    public CircleCountDownProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(0x66000000);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        // 3 dp converted to pixels, for example 6 px at density 2.
        ringPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With the linear interpolator, at 2500 ms this is 0.5.
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    public void start() {
        progress = 1f;
        animator.start();
    }

    public void stop() {
        // Cancelling keeps the last progress value, so the partly drawn arc stays on screen.
        animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring inside the view: a 6 px stroke on a 100 px
        // view gives bounds from 3 to 97.
        float inset = ringPaint.getStrokeWidth() / 2;
        ringBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(ringBounds, backgroundPaint);
        // -90 degrees starts the arc at the top and it sweeps clockwise, so progress 0.5 draws 180
        // degrees.
        canvas.drawArc(ringBounds, -90, 360 * progress, false, ringPaint);
    }
}
