/*
 * Delegate that inflates one fixed layout for each row and binds nothing itself. Its
 * SimpleViewHolder caches child views looked up by id, and subclasses can override
 * onBindViewHolder to fill them through getView.
 */
package com.example.administrator.hlq.utils.recyclerview;

import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleAdapterDelegate<TModel extends ItemModel>
        extends MultiTypeAdpater.Delegate<TModel, SimpleAdapterDelegate.SimpleViewHolder> {
    private int layoutId;

    public SimpleAdapterDelegate(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public SimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's root width and height apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SimpleViewHolder(view);
    }

    /**
     * Left empty, so rows of this delegate show the layout exactly as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull SimpleViewHolder holder, int position) {

    }

    public static class SimpleViewHolder extends RecyclerView.ViewHolder {

        private ArrayMap<Integer, View> views = new ArrayMap<>();

        public SimpleViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(@IdRes int id) {
            // The first lookup for an id searches the item view and caches the result, and later
            // calls reuse it. An id that is not found stores null, so it is searched again on each
            // call. Because of the unchecked cast, T must match the view's actual class.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }

            return (T) view;
        }
    }
}
