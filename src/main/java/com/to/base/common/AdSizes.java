package com.to.base.common;

import android.content.res.Resources;

/**
 * The screen's size in pixels, the size a full-screen ad is requested at.
 */
public class AdSizes {

    /**
     * Read once, when the class loads; a later rotation or display change does not update either
     * value.
     */
    public static final int WIDTH = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int HEIGHT = Resources.getSystem().getDisplayMetrics().heightPixels;
}
