// Stand-in for Lottie's LottieAnimationView (the animation files are not shipped, and the screens
// go on when an animation ends): a plain ImageView that "plays" for a moment and reports start,
// repeat and end to its listeners. The animation file is only remembered, not drawn.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LottieAnimationView extends AppCompatImageView {

    /**
     * Always one second here, unlike Lottie, where the duration comes from the loaded animation.
     */
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000);
    private String animation;
    private String imageAssetsFolder;
    private float speed = 1f;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
        animation = assetName;
    }

    public void setImageAssetsFolder(String folder) {
        imageAssetsFolder = folder;
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    /**
     * A negative speed plays backwards.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void reverseAnimationSpeed() {
        speed = -speed;
    }

    public void playAnimation() {
        if (speed < 0) {
            animator.reverse();
        } else {
            animator.start();
        }
    }

    public void cancelAnimation() {
        animator.cancel();
    }
}
