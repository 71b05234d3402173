/*
 * Implements all four Animator.AnimatorListener callbacks with empty bodies, so a subclass, often
 * an anonymous one, overrides only the callbacks it reacts to.
 */
package com.lib.common.anim;

import android.animation.Animator;

/**
 * An animator listener whose callbacks do nothing unless overridden.
 */
public class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
