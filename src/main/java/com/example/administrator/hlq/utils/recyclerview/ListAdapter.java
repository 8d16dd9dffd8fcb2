/*
 * Holds the rows for a RecyclerView adapter and applies new lists in one of two ways. With no diff
 * callback set, each submitted list is copied into a plain list by a task posted to the looper of
 * the thread that built the adapter, followed by a full notifyDataSetChanged. Once setDiffCallback
 * has run, lists go to an AsyncListDiffer, which works out the changes and reports them through
 * AdapterListUpdateCallback as range notifications. getItem and getItemCount read from whichever
 * store is active, so switching modes after lists were submitted makes them read the differ's
 * list, which starts empty.
 */
package com.example.administrator.hlq.utils.recyclerview;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter的更新数据
 */
public abstract class ListAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
    private AsyncListDiffer<T> mHelper;
    private List<T> mList = new ArrayList<>();
    private AdapterListUpdateCallback adapterListUpdateCallback;
    /**
     * Bound to the constructing thread's looper. In non-diff mode the list swap and notify run
     * there after submitList returns, and getItemCount reports the old list until then.
     */
    private Handler handler = new Handler(Looper.myLooper());

    /**
     * Only the first call takes effect; later callbacks are ignored because mHelper is already
     * set.
     */
    public void setDiffCallback(DiffUtil.ItemCallback<T> diffCallback) {
        if (mHelper == null) {
            adapterListUpdateCallback = new AdapterListUpdateCallback(this);
            AsyncDifferConfig<T> asyncDifferConfig =
                    new AsyncDifferConfig.Builder<>(diffCallback).build();
            mHelper = new AsyncListDiffer<>(adapterListUpdateCallback, asyncDifferConfig);
        }
    }

    protected void submitList(List<T> list) {
        submitList(list, null);
    }

    /**
     * In the non-diff branch the list is read only when the posted task runs, so it must be
     * non-null, and edits made to it before then are picked up.
     */
    protected void submitList(final List<T> list, final OnDataChangeFinishedListener listener) {
        if (mHelper == null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mList.clear();
                    mList.addAll(list);
                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.onDataChangeFinished();
                    }
                }
            });
        } else {
            // The listener stays on the callback until the next submitList replaces it. It fires
            // after each range update the diff dispatches: several times for a mixed diff, and not
            // at all when nothing changed.
            adapterListUpdateCallback.setListener(listener);
            mHelper.submitList(list);
        }
    }

    protected T getItem(int position) {
        if (mHelper == null) {
            return mList.get(position);
        }

        return mHelper.getCurrentList().get(position);
    }

    @Override
    public int getItemCount() {
        if (mHelper == null) {
            return mList.size();
        }

        return mHelper.getCurrentList().size();
    }

    public interface OnDataChangeFinishedListener {
        void onDataChangeFinished();
    }

    static class AdapterListUpdateCallback implements ListUpdateCallback {
        private final RecyclerView.Adapter mAdapter;
        private OnDataChangeFinishedListener listener;

        public AdapterListUpdateCallback(@NonNull RecyclerView.Adapter adapter) {
            this.mAdapter = adapter;
        }

        public void setListener(OnDataChangeFinishedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onInserted(int position, int count) {
            mAdapter.notifyItemRangeInserted(position, count);

            onDataChangeFinished();
        }

        @Override
        public void onRemoved(int position, int count) {
            mAdapter.notifyItemRangeRemoved(position, count);

            onDataChangeFinished();
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            mAdapter.notifyItemMoved(fromPosition, toPosition);

            onDataChangeFinished();
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            mAdapter.notifyItemRangeChanged(position, count, payload);

            onDataChangeFinished();
        }

        private void onDataChangeFinished() {
            if (listener != null) {
                listener.onDataChangeFinished();
            }
        }
    }
}
