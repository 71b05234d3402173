package com.lanlevio.wifimaster.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts half the margin on every side of each item, so neighbours stand one margin apart.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {

    private final int margin;

    public MarginItemDecoration(int margin) {
        this.margin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Integer division: a margin of 9 gives 4 on each side. Neighbours then stand 8 apart, and
        // the list's edges get half a margin.
        int half = margin / 2;
        outRect.set(half, half, half, half);
    }
}
