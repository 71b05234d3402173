/*
 * A RecyclerView item decoration that adds 8 dp of space above each group header in a list backed
 * by a RubbishAdapter. getItemOffsets asks the adapter for the view type at each child's adapter
 * position. onDraw only defers to the base class.
 */
package com.lanlevio.wifimaster.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.wifimaster.rubbish.model.RubbishResult;
import com.lanlevio.wifimaster.view.adapter.RubbishAdapter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.lib.common.utils.DensityUtils;

import java.util.List;

public class SectionDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Fill paints in opaque white, white at 0xE6 alpha (about 90 percent), and gray.
     */
    private Paint whitePaint;
    private Paint translucentPaint;
    private Paint grayPaint;

    /**
     * The items list is accepted but not kept; the paints are the only state set up here.
     */
    public SectionDividerDecoration(List<RubbishResult> items) {
        int defaultHeight = DensityUtils.dp2px(12);
        int defaultFootHeight = DensityUtils.dp2px(24);
        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(0xFFFFFFFF);
        translucentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        translucentPaint.setColor(0xE6FFFFFF);
        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setColor(0xFFB9C6D4);
    }

    /**
     * 判断当前 Item 是否为分组头部
     */
    private boolean isSectionHeader(RecyclerView parent, int position) {
        // 通过 Adapter 的 ViewType 判断是否为分组头部
        RubbishAdapter adapter = (RubbishAdapter) parent.getAdapter();
        // The adapter must be a RubbishAdapter, or the cast above throws. Headers are the items
        // whose view type equals GroupedRecyclerViewAdapter.TYPE_HEADER.
        return  adapter.getItemViewType(position) == GroupedRecyclerViewAdapter.TYPE_HEADER;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The position comes from the adapter, not from the child's index on screen, so it matches
        // what getItemViewType expects.
        int position = parent.getChildAdapterPosition(view);
        if (isSectionHeader(parent, position)) {
            // 在分组头部顶部添加间距
            outRect.top = DensityUtils.dp2px(8);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
