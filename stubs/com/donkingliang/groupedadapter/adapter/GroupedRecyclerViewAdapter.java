// Stand-in for com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter (not served by any
// registry): the grouped list adapter under its plain name, on the same base as uada4.uada4_2.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.uada4.uada4_2;

public abstract class GroupedRecyclerViewAdapter extends uada4_2 {

    public GroupedRecyclerViewAdapter(Context context) {
        super(context);
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void notifyGroupChanged(int groupPosition) {
        꿰(groupPosition);
    }

    @Override
    protected BaseViewHolder createHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public final int 궤() {
        return getGroupCount();
    }

    @Override
    public final int 뒈(int groupPosition) {
        return getChildrenCount(groupPosition);
    }

    @Override
    public final boolean 퀘(int groupPosition) {
        return hasFooter(groupPosition);
    }

    @Override
    public final boolean 퉤(int groupPosition) {
        return hasHeader(groupPosition);
    }

    @Override
    public final int 뤠(int viewType) {
        return getFooterLayout(viewType);
    }

    @Override
    public final int 쉐(int viewType) {
        return getHeaderLayout(viewType);
    }

    @Override
    public final int 눼(int viewType) {
        return getChildLayout(viewType);
    }

    @Override
    public final void 눼(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition) {
        onBindHeaderViewHolder((BaseViewHolder) holder, groupPosition);
    }

    @Override
    public final void 궤(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition, int childPosition) {
        onBindChildViewHolder((BaseViewHolder) holder, groupPosition, childPosition);
    }

    @Override
    public final void 궤(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition) {
        onBindFooterViewHolder((BaseViewHolder) holder, groupPosition);
    }
}
