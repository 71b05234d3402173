package com.lib.common.base.adapter;

public interface OnItemClickListener<T> {

    void onItemClick(int position, T item);
}
