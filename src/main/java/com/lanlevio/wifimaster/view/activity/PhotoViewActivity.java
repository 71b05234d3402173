/*
 * Takes a file path from the intent extra, loads it with Glide into iv_photo, and closes when the
 * picture is tapped.
 */
package com.lanlevio.wifimaster.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lib.common.base.BaseActivity;

import tp.almighty.wifimaster.R;

/**
 * Shows one picture from storage full screen; a tap closes it.
 */
public class PhotoViewActivity extends BaseActivity {

    /**
     * This is the intent key written by start and read back in initContent, so both must use the
     * same string.
     */
    private static final String EXTRA_PATH = "extra_path";

    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        ImageView photo = findViewById(R.id.iv_photo);
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is cleared
        // when the screen is destroyed.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_PATH)).into(photo);
        photo.setOnClickListener(v -> finish());
    }
}
