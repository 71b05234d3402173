// Stand-in for the row holder of com.donkingliang:GroupedRecyclerViewAdapter, under the name its
// callers spell (GroupedCleanAdapter). Not served by any registry.
package com.donkingliang.groupedadapter.ub23c;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row of a grouped list and finds its views by id once.
 */
public class uada4_2 extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public uada4_2(@NonNull View itemView) {
        super(itemView);
    }

    // the view with this id
    @SuppressWarnings("unchecked")
    public <T extends View> T 궤(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    // sets the text of a TextView
    public uada4_2 궤(int viewId, CharSequence text) {
        TextView view = 궤(viewId);
        view.setText(text);
        return this;
    }
}
