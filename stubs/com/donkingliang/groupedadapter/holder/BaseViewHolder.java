// Stand-in for com.donkingliang.groupedadapter.holder.BaseViewHolder (GroupedRecyclerViewAdapter,
// not served by any registry): the same row holder under its plain name.
package com.donkingliang.groupedadapter.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.donkingliang.groupedadapter.ub23c.uada4_2;

public class BaseViewHolder extends uada4_2 {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <T extends View> T get(int viewId) {
        return 궤(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        궤(viewId, text);
        return this;
    }
}
