/*
 * Opens RecordInfoAct for a tapped post row, passing the post id as the string extra "id". Long
 * clicks return false, so they are not consumed.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.hlq.HuaTi.recyclerview.MultiItemTypeAdapter;

class RecordItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final RecordsCallback callback;
    RecordItemClickListener(RecordsCallback recordsCallback) {
        callback = recordsCallback;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent(callback.activity.context, RecordInfoAct.class);
        // The position indexes activity.data directly, because RecordsCallback gives that same
        // list to the adapter.
        intent.putExtra("id", callback.activity.data.get(position).getId() + "");
        callback.activity.startActivityForResult(intent, 0);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
