/*
 * Opens RecordInfoAct for a tapped reply row after closing the keyboard, passing the row's hlrid
 * as the "id" extra. Long presses are left unhandled.
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.hlq.HuaTi.recyclerview.MultiItemTypeAdapter;

class ReplyItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final ReplyCallback callback;

    ReplyItemClickListener(ReplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

        InputMethodManager imm = (InputMethodManager)callback.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(callback.activity.etConment.getWindowToken(), 0); //强制隐藏键盘
        Intent intent = new Intent(callback.activity.context,RecordInfoAct.class);
        // position indexes mData directly, which matches the rows because ReplyCallback built the
        // adapter over that same list.
        intent.putExtra("id",callback.activity.mData.get(position).getHlrid()+"");
        callback.activity.startActivity(intent);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
