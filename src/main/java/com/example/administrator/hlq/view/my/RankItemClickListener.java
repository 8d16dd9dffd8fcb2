/*
 * Opens the PSxx profile of the tapped ranking entry and finishes the current screen, so the new
 * profile replaces it instead of stacking on top.
 */
package com.example.administrator.hlq.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RankItemClickListener implements android.widget.AdapterView.OnItemClickListener{
    final RankCallback callback;

    RankItemClickListener(RankCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        Intent intent = new Intent(callback.activity,PSxx.class);
        intent.putExtra("uid",""+ callback.activity.allList.get(i).getId());
        callback.activity.startActivity(intent);
        callback.activity.finish();
    }
}
