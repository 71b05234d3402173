// Stand-in for Kuaishou's content page (com.kwad.sdk.api.KsContentPage): a fragment with a
// vertical list of placeholder videos, loaded a page at a time when the list reaches its end.
// Each page leaves one slot for the host's own items (addSubItem), when that is enabled. No network.
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class KsContentPage {

    private static final int VIDEOS_PER_PAGE = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnPageLoadListener> listeners = new ArrayList<>();
    /** Each entry is a video number (Integer) or a host item (SubShowItem). */
    private final List<Object> items = new ArrayList<>();
    private final ContentFragment fragment = new ContentFragment();
    private boolean addSubEnable;
    private int pageCount;
    private boolean loading;

    KsContentPage() {
        fragment.page = this;
    }

    public interface OnPageLoadListener {
        void onLoadError(KsContentPage page);

        void onLoadFinish(KsContentPage page, int pageCount);

        void onLoadStart(KsContentPage page, int pageCount);
    }

    /** An item the host puts into the feed. */
    public abstract static class SubShowItem {

        public abstract View instantiateItem();

        public void onPageCreate() {
        }

        public void onPageDestroy() {
        }

        public void onPagePause() {
        }

        public void onPageResume() {
        }

        public void onPageVisibleChange(boolean isVisible) {
        }

        public int getItemViewType() {
            return 0;
        }
    }

    public void setAddSubEnable(boolean enable) {
        addSubEnable = enable;
    }

    public void addPageLoadListener(OnPageLoadListener listener) {
        listeners.add(listener);
    }

    public Fragment getFragment() {
        return fragment;
    }

    /** Free slots for host items in the page loaded last. */
    public int getSubCountInPage() {
        return addSubEnable ? 1 : 0;
    }

    /**
     * Host items are only appended and get onPageCreate; nothing here calls onPageResume,
     * onPagePause, onPageVisibleChange or onPageDestroy, which the Kuaishou page calls as its own
     * lifecycle runs.
     */
    public void addSubItem(List<SubShowItem> subItems) {
        for (SubShowItem item : subItems) {
            items.add(item);
            item.onPageCreate();
        }
        fragment.adapter.notifyDataSetChanged();
    }

    private void loadNextPage() {
        if (loading) {
            return;
        }
        loading = true;
        final int count = ++pageCount;
        for (OnPageLoadListener listener : listeners) {
            listener.onLoadStart(this, count);
        }
        // Each page here is five numbered placeholders posted to the main thread and never fails,
        // so onLoadError is never called; the Kuaishou page loads real videos over the network and
        // can report errors.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < VIDEOS_PER_PAGE; i++) {
                    items.add((count - 1) * VIDEOS_PER_PAGE + i + 1);
                }
                loading = false;
                fragment.adapter.notifyDataSetChanged();
                for (OnPageLoadListener listener : new ArrayList<>(listeners)) {
                    listener.onLoadFinish(KsContentPage.this, count);
                }
            }
        });
    }

    public static class ContentFragment extends Fragment {

        KsContentPage page;
        final Adapter adapter = new Adapter();

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            RecyclerView list = new RecyclerView(inflater.getContext());
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
            list.setAdapter(adapter);
            if (page.pageCount == 0) {
                page.loadNextPage();
            }
            return list;
        }

        class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        parent.getResources().getDisplayMetrics().heightPixels / 2));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                FrameLayout cell = (FrameLayout) holder.itemView;
                cell.removeAllViews();
                Object item = page.items.get(position);
                if (item instanceof SubShowItem) {
                    View view = ((SubShowItem) item).instantiateItem();
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    cell.addView(view);
                } else {
                    TextView video = new TextView(cell.getContext());
                    video.setText("视频 " + item);
                    video.setTextColor(Color.WHITE);
                    video.setGravity(Gravity.CENTER);
                    video.setBackgroundColor(Color.DKGRAY);
                    cell.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (position == page.items.size() - 1) {
                    page.loadNextPage();
                }
            }

            @Override
            public int getItemCount() {
                return page.items.size();
            }
        }
    }
}
