/*
 * A speed gauge that pairs a CircleProgressView with a needle image and plays a queue of speeds
 * one after another. On each animation frame the needle rotates to match the arc. When an
 * animation finishes, the next speed is taken from the pending list, or the finish listener is
 * notified once the list is empty. reset empties the queue, drops the finish listener and animates
 * back to zero.
 */
package com.lanlevio.wifimaster.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tp.almighty.wifimaster.R;

public class WifiSpeedLayout extends FrameLayout {

    @BindView(R.id.step_progress)
    CircleProgressView mCircleProgressView;
    @BindView(R.id.iv_needle)
    ImageView mIvNeedle;
    private List<Long> pendingSpeeds; // 待处理的速度列表
    private CircleProgressView.ProgressListener finishListener; // 完成回调

    public WifiSpeedLayout(@NonNull Context context) {
        this(context, null);
    }

    public WifiSpeedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiSpeedLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_wifi_progress, this, true);
        ButterKnife.bind(this);
    }

    /**
     * 核心回调：统一处理进度更新和完成事件
     */
    private CircleProgressView.ProgressListener speedListener = new CircleProgressView.ProgressListener() {
        // The needle sweeps from -135 to +135 degrees, matching the arc's 270 degrees: progress 0
        // gives -135, 0.5 gives 0, and 1 gives 135.
        private final float startAngle = -135f;
        private final float sweepRange = 270f;

        @Override
        public void onProgress(float progress) {
            // 根据进度更新指针角度
            mIvNeedle.setRotation(startAngle + progress * sweepRange);
        }

        @Override
        public void onComplete() {
            // Reached only when an animation ends at its target. A retarget cancels the running
            // animation without this callback, so the queue advances only from finished
            // animations.
            if (pendingSpeeds != null && !pendingSpeeds.isEmpty()) {
                // 自动播放下一个速度
                setSpeed(pendingSpeeds.remove(0).longValue());
            } else if (finishListener != null){
                // 通知全部完成
                finishListener.onComplete();
            }
        }
    };

    /**
     * 设置实时数据的变化速度
     */
    public void setSpeed(long speed) {
        // Every speed, queued or single, uses the same listener, so a lone call also ends by
        // checking the queue and the finish listener.
        mCircleProgressView.animateToSpeed(speed, speedListener);
    }

    /**
     * 开始连续速度展示
     */
    public void setSpeed(List<Long> speedArray) {
        // Plays the list with no finish listener, so nothing is notified at the end.
        startSpeeds(speedArray, null);
    }

    /**
     * 开始连续速度展示
     * @param speedArray  完整速度队列（至少包含1个元素）
     * @param finishListener 队列完成后的回调
     */
    public void startSpeeds(List<Long> speedArray, CircleProgressView.ProgressListener finishListener) {
        // The caller's list is stored, not copied, so it is emptied as speeds play and cleared by
        // reset. It must hold at least one element, since remove(0) throws on an empty list.
        this.pendingSpeeds = speedArray;
        this.finishListener = finishListener;
        // 初始启动速度动画
        setSpeed(speedArray.remove(0).longValue());
    }

    public void reset() {
        if (pendingSpeeds != null) {
            pendingSpeeds.clear();
        }
        this.finishListener = null;
        // Once the arc reaches zero, onComplete sees an empty queue and no finish listener, so
        // nothing more plays.
        setSpeed(0L);
    }
}
