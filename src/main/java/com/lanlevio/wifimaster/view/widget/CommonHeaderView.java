/*
 * A header bar with a title and optional left and right icons, inflated from a layout and set up
 * from XML attributes. The three-argument constructor inflates the layout, binds the views with
 * ButterKnife, reads the title, title color and icon resources from the styleable, and applies
 * them through the setters. Only a positive resource id makes an icon visible and gives it an
 * image and a click handler. Icon clicks go to one IconClickListener, which can be set after
 * construction because the handlers read the field at click time.
 */
package com.lanlevio.wifimaster.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import tp.almighty.wifimaster.R;

/**
 * @Description: 通用顶部视图
 */
public class CommonHeaderView extends ConstraintLayout {

    @BindView(R.id.title_ftv)
    TextView mTitleFtv;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;

    /**
     * Looked up on each icon click, not captured, so it may be replaced or set to null at any
     * time.
     */
    private IconClickListener iconClickListener;

    public CommonHeaderView(Context context) {
        this(context, null);
    }

    /**
     * 设置右侧图标
     * @param resId 图标id
     */
    private void setRightIcon(int resId){
        // The -1 default used when the attribute is absent fails this check, so the icon keeps
        // whatever state the layout gives it and gets no click handler.
        if (resId > 0) {
            mIvRight.setVisibility(VISIBLE);
            mIvRight.setImageResource(resId);
            // Calling this again adds no duplicate handlers; it replaces the image and the
            // existing listener.
            mIvRight.setOnClickListener(v -> {
                if (iconClickListener != null) {
                    iconClickListener.onRightIconClick(v);
                }
            });
        }
    }

    /**
     * 获取右侧视图
     */
    public ImageView getRightIcon(){
        // Returned even when no right icon was configured, so callers may see a view the header
        // never made visible.
        return mIvRight;
    }

    /**
     * 设置左侧图标
     * @param resId 图标id
     */
    public void setLeftIcon(int resId){
        if (resId > 0) {
            mIvLeft.setVisibility(VISIBLE);
            mIvLeft.setImageResource(resId);
            mIvLeft.setOnClickListener(v -> {
                if (iconClickListener != null) {
                    iconClickListener.onLeftIconClick(v);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null makes icon clicks do nothing.
     */
    public void setOnIconClickListener(IconClickListener clickListener) {
        iconClickListener = clickListener;
    }

    public void setTitle(String title) {
        mTitleFtv.setText(title);
    }

    /**
     * 图标点击监听
     */
    public static class IconClickListener {
        /**
         * 左侧图标点击
         */
        public void onLeftIconClick(View v) {

        }
        /**
         * 右侧图标点击
         */
        public void onRightIconClick(View v) {

        }
    }
    /**
     * 设置标题颜色
     * @param color 字体颜色
     */
    public void setTitleColor(int color) {
        // When the attribute is absent the color is -1, which as an ARGB int is 0xFFFFFFFF, opaque
        // white.
        mTitleFtv.setTextColor(color);
    }

    public CommonHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_common_header, this);
        // Binding must happen before the setters below, since they use the bound fields.
        ButterKnife.bind(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderView);
        // 获取自定义属性参数
        String title = typedArray.getString(R.styleable.CommonHeaderView_header_title);
        int titleColor = typedArray.getColor(R.styleable.CommonHeaderView_header_title_color, -1);
        int leftIconResId = typedArray.getResourceId(R.styleable.CommonHeaderView_header_left_icon, -1);
        int rightIconResId = typedArray.getResourceId(R.styleable.CommonHeaderView_header_right_icon, -1);
        // All values are read into locals before recycle, because the TypedArray must not be used
        // afterwards.
        typedArray.recycle();
        setLeftIcon(leftIconResId);
        setRightIcon(rightIconResId);
        // title is null when the attribute is absent, which leaves the title empty.
        setTitle(title);
        setTitleColor(titleColor);
    }

}
