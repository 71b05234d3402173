// Stand-in for the grouped list adapter base of com.donkingliang:GroupedRecyclerViewAdapter, under the
// name its callers spell (GroupedCleanAdapter, SectionDividerDecoration). Not served by any registry.
package com.donkingliang.groupedadapter.uada4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A flat list made of groups: each group is an optional header row, its child rows and an
 * optional footer row. Subclasses give the counts, layouts and binding.
 */
public abstract class uada4_2 extends RecyclerView.Adapter<com.donkingliang.groupedadapter.ub23c.uada4_2> {

    // view type of a group's header row
    public static final int 췌 = 1001;
    private static final int TYPE_FOOTER = 1002;
    public static final int TYPE_CHILD = 1003;

    protected final Context mContext;

    public uada4_2(Context context) {
        this.mContext = context;
    }

    // number of groups
    public abstract int 궤();

    // number of children in a group
    public abstract int 뒈(int groupPosition);

    // whether a group has a footer row
    public abstract boolean 퀘(int groupPosition);

    // whether a group has a header row
    public abstract boolean 퉤(int groupPosition);

    // footer layout
    public abstract int 뤠(int viewType);

    // header layout
    public abstract int 쉐(int viewType);

    // child layout
    public abstract int 눼(int viewType);

    // binds a header row
    public abstract void 눼(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition);

    // binds a child row
    public abstract void 궤(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition, int childPosition);

    // binds a footer row
    public abstract void 궤(com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int groupPosition);

    protected com.donkingliang.groupedadapter.ub23c.uada4_2 createHolder(View itemView) {
        return new com.donkingliang.groupedadapter.ub23c.uada4_2(itemView);
    }

    /** Rebinds all rows of one group. */
    public void 꿰(int groupPosition) {
        int start = groupStart(groupPosition);
        int count = groupSize(groupPosition);
        if (count > 0) {
            notifyItemRangeChanged(start, count);
        }
    }

    private int groupSize(int groupPosition) {
        return (퉤(groupPosition) ? 1 : 0) + 뒈(groupPosition) + (퀘(groupPosition) ? 1 : 0);
    }

    private int groupStart(int groupPosition) {
        int start = 0;
        for (int g = 0; g < groupPosition; g++) {
            start += groupSize(g);
        }
        return start;
    }

    /** {group, index in group (-1 header, -2 footer, else child)} for a flat position. */
    private int[] locate(int position) {
        int groups = 궤();
        for (int g = 0; g < groups; g++) {
            int size = groupSize(g);
            if (position < size) {
                if (퉤(g)) {
                    if (position == 0) {
                        return new int[]{g, -1};
                    }
                    position--;
                }
                int children = 뒈(g);
                if (position < children) {
                    return new int[]{g, position};
                }
                return new int[]{g, -2};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groups = 궤();
        for (int g = 0; g < groups; g++) {
            count += groupSize(g);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = locate(position)[1];
        return index == -1 ? 췌 : index == -2 ? TYPE_FOOTER : TYPE_CHILD;
    }

    @NonNull
    @Override
    public com.donkingliang.groupedadapter.ub23c.uada4_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 췌 ? 쉐(viewType) : viewType == TYPE_FOOTER ? 뤠(viewType) : 눼(viewType);
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return createHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull com.donkingliang.groupedadapter.ub23c.uada4_2 holder, int position) {
        int[] at = locate(position);
        if (at[1] == -1) {
            눼(holder, at[0]);
        } else if (at[1] == -2) {
            궤(holder, at[0]);
        } else {
            궤(holder, at[0], at[1]);
        }
    }
}
