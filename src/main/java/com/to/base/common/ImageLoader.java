package com.to.base.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads an ad's image from its URL into a view, through Glide. An empty URL loads nothing.
 */
public class ImageLoader {

    public void load(ImageView view, String url) {
        // A null or empty URL leaves the view as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(view).load(url).into(view);
    }

    /**
     * As load, and tells the listener whether the image came; an empty URL counts as a failure.
     */
    public void load(final ImageView view, String url, final ImageLoadListener listener) {
        if (TextUtils.isEmpty(url)) {
            // Called before this method returns, unlike the Glide callbacks, which come later.
            listener.onFailure();
            return;
        }
        // A custom target hands the listener the bitmap; the target itself puts the bitmap on the
        // view.
        Glide.with(view).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                view.setImageBitmap(bitmap);
                listener.onSuccess(bitmap);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onFailure();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public interface ImageLoadListener {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }
}
