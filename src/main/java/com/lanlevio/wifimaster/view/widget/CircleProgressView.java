/*
 * Draws a 270-degree gauge ring and animates a progress arc along it toward a speed value.
 * onMeasure forces the view square and recomputes the arc bounds, inset by half the stroke width.
 * onDraw paints a gray background arc and then the progress arc over sweepAngle. animateToSpeed
 * maps the speed to an angle against a fixed full-scale value and animates sweepAngle from its
 * current value. On each frame it reports the fraction to an optional listener, and it calls
 * onComplete when the target is reached; a new target replaces the running animation.
 */
package com.lanlevio.wifimaster.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lib.common.utils.DensityUtils;

import tp.almighty.wifimaster.R;

/**
 * @Description: 圆环形状的进度条
 */
public class CircleProgressView extends View {
    private Paint progressPaint;
    private Paint backgroundPaint;
    private RectF arcBounds;
    private float sweepAngle;
    /**
     * Stroke width in pixels, shared by both paints and also used as the inset in updateArcBounds.
     */
    private static final int STROKE_WIDTH = DensityUtils.dp2px(6);

    /**
     * Last value passed to animateToSpeed; it is still 0 when initPaints reads it, so the arc
     * starts empty.
     */
    private long speed;
    private ValueAnimator animator; // the running animation, replaced by the next target

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaints(attrs);
    }

    /**
     * 初始化画笔和默认值
     */
    private void initPaints(AttributeSet attrs) {
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(STROKE_WIDTH);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAppStyle));
        progressPaint.setStyle(Paint.Style.STROKE);

        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundPaint.setStrokeWidth(STROKE_WIDTH);
        backgroundPaint.setColor(0xFFD1D9E0);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        int defaultMax = 20971520;
        // The same mapping as animateToSpeed, but truncated to whole degrees; with speed at 0 it
        // yields 0.
        sweepAngle = (int) (270f * (speed / (float) defaultMax));
        sweepAngle = Math.min(270f, sweepAngle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is ignored and the width is used for both sides, so a view 300 px wide measures
        // 300 by 300.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        //强制使用方形
        setMeasuredDimension(width, width);
        updateArcBounds();
    }

    /**
     * 更新圆弧的矩形边界
     */
    private void updateArcBounds() {
        // The stroke is centred on the bounds' edge, so insetting by half its width keeps the
        // whole stroke inside the view; the integer division rounds an odd width down.
        int padding = STROKE_WIDTH / 2;
        arcBounds = new RectF(padding, padding, getMeasuredWidth() - padding,
                getMeasuredWidth() - padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Canvas angles run clockwise from three o'clock. Starting at 135 degrees puts the start
        // at the lower left, and the 270-degree sweep ends at the lower right, leaving a 90-degree
        // gap at the bottom.
        float startAngle = 135f;
        float fullAngle = 270f;
        // 绘制背景圆弧
        canvas.drawArc(arcBounds, startAngle, fullAngle, false, backgroundPaint);
        // 绘制进度圆弧
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, progressPaint);
    }

    /**
     * 设置进度值
     */
    public void setSpeed(long speed) {
        animateToSpeed(speed, null);
    }

    /**
     * 带回调的动画方法
     */
    public void animateToSpeed(long speed, ProgressListener listener) {
        this.speed = speed;
        // 计算目标角度
        int defaultMax = 20971520;
        float endAngle = 270f;
        // A speed of half the full-scale value gives 135 degrees. Anything above full scale is
        // capped at 270, but only the upper end is capped.
        float targetAngle = endAngle * (speed / (float) defaultMax);
        targetAngle = Math.min(endAngle, targetAngle);

        //平滑动画效果
        if (animator != null) {
            // The running animation stops where it is, without its end callback.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Starting from the current sweepAngle lets a new target continue from where the arc is
        // drawn, instead of jumping back to zero.
        animator = ValueAnimator.ofFloat(sweepAngle, targetAngle);
        // Returning to zero takes 450 ms and only accelerates; any other target takes 300 ms and
        // eases in and out.
        animator.setDuration(speed == 0 ? 450 : 300);
        animator.setInterpolator(speed == 0 ? new AccelerateInterpolator()
                : new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                sweepAngle = (float) animation.getAnimatedValue();
                // Fraction of the full 270 degrees, for example 135 degrees gives 0.5.
                float progress = sweepAngle / endAngle;
                //进度回调，用于指针移动
                if (listener != null) {
                    listener.onProgress(progress);
                }
                // postInvalidate schedules a redraw so onDraw picks up the new sweepAngle.
                postInvalidate();
            }
        });

        //动画结束回调
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A newer target removes this listener before it cancels the animation, so
                // onComplete runs only for an animation that reaches its target.
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
        animator.start();
    }

    public interface ProgressListener {
        void onProgress(float progress); // 进度变化时被调用

        void onComplete(); // 动画完成时被调用
    }
}
