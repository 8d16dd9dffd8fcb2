/*
 * Builds a multi-view-type RecyclerView list from two item groups, headers and content, and routes
 * each row to a Delegate registered for its view type. Every submit or state change calls
 * updateData, which rebuilds the full row list and passes it to ListAdapter.submitList. Each
 * rebuilt list is the headers followed by one of three things: the content plus an optional
 * load-more footer, one empty row, or one error row. Delegates are looked up first in the header
 * map and then in the content map, which also holds the empty, error and footer delegates under
 * private negative view types. fillType and enableLoadMore are the shared state that the show,
 * submit and footer methods change before rebuilding.
 */
package com.example.administrator.hlq.utils.recyclerview;

import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MultiTypeAdpater extends ListAdapter<ItemModel, RecyclerView.ViewHolder> {
    /**
     * Selects which block follows the headers in updateData; only one applies at a time.
     */
    private static final int FILL_TYPE_CONTENT = 0;
    private static final int FILL_TYPE_EMPTY = 1;
    private static final int FILL_TYPE_ERROR = 2;

    /**
     * These are negative, so they sit apart from the ItemModel constants 0 to 5 and -1. A model
     * type reusing one of these values would share the matching delegate.
     */
    private static final int VIEW_TYPE_EMPTY = -110;
    private static final int VIEW_TYPE_ERROR = -120;
    private static final int VIEW_TYPE_FOOTER = -130;

    /**
     * Keyed by view type. A type present in both maps resolves to its header delegate, because
     * every lookup below checks headers first.
     */
    private ArrayMap<Integer, Delegate> headers = new ArrayMap<>();
    private ArrayMap<Integer, Delegate> delegates = new ArrayMap<>();
    private List<ItemModel> headerList = new ArrayList<>();
    private List<ItemModel> contentList = new ArrayList<>();
    private int fillType = FILL_TYPE_CONTENT;
    private boolean enableLoadMore;
    /**
     * Copied into each rebuilt footer row; 0 is the value loadMoreSuccess sets.
     */
    private int footerState = 0;

    /**
     * Instances come only from create(). Stable ids are off; item identity comes from the diff.
     */
    private MultiTypeAdpater() {
        setHasStableIds(false);
    }

    /**
     * No diff callback is set here, so updates use the full-refresh path unless the caller also
     * calls setDiffCallback.
     */
    public static MultiTypeAdpater create() {
        MultiTypeAdpater adapter = new MultiTypeAdpater();
        return adapter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Delegate delegate = headers.get(viewType);

        if (delegate == null) {
            delegate = delegates.get(viewType);
        }

        // Precondition: every view type an item returns must be registered through one of the add
        // or set methods, otherwise delegate is null here.
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        Delegate delegate = headers.get(viewType);

        if (delegate == null) {
            delegate = delegates.get(viewType);
        }

        delegate.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. A non-empty one goes to the delegate's
        // payload overload, which by default also does a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int viewType = holder.getItemViewType();
            Delegate delegate = headers.get(viewType);

            if (delegate == null) {
                delegate = delegates.get(viewType);
            }

            delegate.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the same list as getItemCount, so type and count come from the same rows.
        return getItem(position).getViewType();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        fullSpanForStaggeredGridLayoutManager(holder);

        int viewType = holder.getItemViewType();
        Delegate delegate = headers.get(viewType);

        if (delegate == null) {
            delegate = delegates.get(viewType);
        }

        delegate.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        Delegate delegate = headers.get(viewType);

        if (delegate == null) {
            delegate = delegates.get(viewType);
        }

        delegate.onViewDetachedFromWindow(holder);
    }

    /**
     * Each add or set call points the delegate at this adapter and replaces any delegate already
     * stored under that type. A delegate shared by two adapters keeps only the last one as
     * getAdapter.
     */
    public void addHeader(int viewType, Delegate delegate) {
        delegate.setAdapter(this);
        headers.put(viewType, delegate);
    }

    public void addContent(int viewType, Delegate delegate) {
        delegate.setAdapter(this);
        delegates.put(viewType, delegate);
    }

    public void setEmpty(Delegate delegate) {
        delegate.setAdapter(this);
        delegates.put(VIEW_TYPE_EMPTY, delegate);
    }

    public void setError(Delegate delegate) {
        delegate.setAdapter(this);
        delegates.put(VIEW_TYPE_ERROR, delegate);
    }

    public void setFooter(Delegate delegate) {
        delegate.setAdapter(this);
        delegates.put(VIEW_TYPE_FOOTER, delegate);
    }

    /**
     * Does nothing without an empty delegate. Otherwise it turns off load-more and rebuilds with
     * the headers plus one empty row; contentList is kept but not shown while fillType stays
     * FILL_TYPE_EMPTY.
     */
    public void showEmpty() {
        if (delegates.get(VIEW_TYPE_EMPTY) == null) {
            return;
        }

        enableLoadMore = false;
        fillType = FILL_TYPE_EMPTY;

        updateData(null);
    }

    public void showError() {
        if (delegates.get(VIEW_TYPE_ERROR) == null) {
            return;
        }

        enableLoadMore = false;
        fillType = FILL_TYPE_ERROR;

        updateData(null);
    }

    @Deprecated
    public void setShowEmpty(boolean showEmpty) {
        if (showEmpty) {
            showEmpty();
        }
    }

    @Deprecated
    public void setShowError(boolean showError) {
        if (showError) {
            showError();
        }
    }

    public boolean isShowEmpty() {
        return fillType == FILL_TYPE_EMPTY;
    }

    public boolean isShowError() {
        return fillType == FILL_TYPE_ERROR;
    }

    @Deprecated
    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;

        //检测是否要add footer
        updateData(null);
    }

    public void loadMoreSuccess() {
        submitFooter(0);
    }

    public <T extends ItemModel> void submitHeader(List<T> list) {
        submitHeader(list, null);
    }

    /**
     * Leaves fillType alone, so the headers show above the content, the empty row or the error row
     * alike.
     */
    public <T extends ItemModel> void submitHeader(List<T> list, OnDataChangeFinishedListener listener) {
        headerList.clear();
        headerList.addAll(list);

        updateData(listener);
    }

    public <T extends ItemModel> void submitContent(List<T> list) {
        submitContent(list, null);
    }

    public <T extends ItemModel> void submitContent(List<T> list, OnDataChangeFinishedListener
            listener) {
        contentList.clear();
        contentList.addAll(list);

        // Returns from an empty or error state to content but leaves enableLoadMore unchanged.
        // After showEmpty or showError, the footer comes back only once submitFooter or
        // setEnableLoadMore(true) runs.
        fillType = FILL_TYPE_CONTENT;
        updateData(listener);
    }

    /**
     * Turns load-more on and stores the state. The footer row appears only if content is non-empty
     * and a footer delegate is set.
     */
    public void submitFooter(int footerState) {
        enableLoadMore = true;
        this.footerState = footerState;

        //检测是否要add footer
        updateData(null);
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Rebuilds the whole list every time. For example, 2 headers, 5 content items and load-more on
     * give 8 rows, with the footer at position 7. With no content items, or no footer delegate set,
     * no footer is added.
     */
    private void updateData(OnDataChangeFinishedListener listener) {
        List<ItemModel> list = new ArrayList<>();
        list.addAll(headerList);

        // There is no default branch because fillType is only ever set to the three values handled
        // here.
        switch (fillType) {
            case FILL_TYPE_CONTENT:
                list.addAll(contentList);
                if (enableLoadMore && contentList.size() > 0 && delegates.get(VIEW_TYPE_FOOTER) != null) {
                    // A new footer object is built on each rebuild. FooterItemModel.equals
                    // compares state, so it equals the previous footer when footerState is
                    // unchanged.
                    FooterItemModel footer = new FooterItemModel();
                    footer.setState(footerState);
                    list.add(footer);
                }
                break;
            case FILL_TYPE_EMPTY:
                list.add(new EmptyItemModel());
                break;
            case FILL_TYPE_ERROR:
                list.add(new ErrorItemModel());
                break;
        }

        super.submitList(list, listener);
    }

    /**
     * Footer, empty and error rows take every column of a staggered grid, for example the full
     * width of a 2-span grid. All other types, headers included, are set to one column. Params
     * from other layout managers are left untouched.
     */
    private void fullSpanForStaggeredGridLayoutManager(@NonNull RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
            int viewType = holder.getItemViewType();
            if (viewType == VIEW_TYPE_FOOTER
                    || viewType == VIEW_TYPE_EMPTY
                    || viewType == VIEW_TYPE_ERROR) {
                params.setFullSpan(true);
            } else {
                params.setFullSpan(false);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Renders the rows of one view type. T is the model class expected at that type; getItem casts
     * to it unchecked, so a mismatch surfaces as a ClassCastException where the result is used.
     */
    public static abstract class Delegate<T extends ItemModel, VH extends RecyclerView.ViewHolder> {
        private MultiTypeAdpater adapter;

        public MultiTypeAdpater getAdapter() {
            return adapter;
        }

        void setAdapter(MultiTypeAdpater adapter) {
            this.adapter = adapter;
        }

        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public void onBindViewHolder(@NonNull VH holder,
                                     int position, @NonNull List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        @SuppressWarnings("unchecked")
        public T getItem(int position) {
            // Resolves through the adapter set at registration, so this can only be called after
            // the delegate was added to an adapter. position indexes the full row list, headers
            // included.
            return (T) getAdapter().getItem(position);
        }

        public void onViewAttachedToWindow(@NonNull VH holder) {
        }

        public void onViewDetachedFromWindow(@NonNull VH holder) {
        }
    }

    /**
     * Neither this class nor ErrorItemModel overrides equals, so each rebuilt instance compares by
     * identity.
     */
    public static class EmptyItemModel implements ItemModel {
        @Override
        public final int getViewType() {
            return VIEW_TYPE_EMPTY;
        }
    }

    public static class ErrorItemModel implements ItemModel {
        @Override
        public final int getViewType() {
            return VIEW_TYPE_ERROR;
        }
    }

    public static class FooterItemModel implements ItemModel {
        private int state = 0;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Equality depends on state only, so two footers with the same state are equal whatever
         * the instance.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            } else if (obj == null || getClass() != obj.getClass()) {
                return false;
            }

            FooterItemModel that = (FooterItemModel) obj;
            return state == that.state;
        }

        @Override
        public int hashCode() {
            return Objects.hash(state);
        }

        @Override
        public final int getViewType() {
            return VIEW_TYPE_FOOTER;
        }
    }
}
