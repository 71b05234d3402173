package com.lib.common.base.adapter;

import android.content.Context;

import java.util.List;

/**
 * A list adapter over fixed rows: the items and the context stay at hand for the subclass.
 */
public abstract class BaseAdapter<T> extends BaseRecyclerAdapter<T> {

    protected final List<T> items;

    public BaseAdapter(Context context, int layoutId, List<T> items) {
        super(context, layoutId, items);
        this.items = items;
    }
}
