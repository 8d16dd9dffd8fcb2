/*
 * Opens the PSxx screen for the author of one post row, passing the author's uid as a string extra
 * named "uid".
 */
package com.example.administrator.hlq.HuaTi;

import android.content.Intent;
import android.view.View;

import com.example.administrator.hlq.HuaTi.beanht.PostCateBean;
import com.example.administrator.hlq.view.my.PSxx;

class ProfileClickListener implements View.OnClickListener {
    final RecordsAdapter adapter;
    final PostCateBean.DataBean dataBean;

    ProfileClickListener(RecordsAdapter recordsAdapter, PostCateBean.DataBean dataBean) {
        adapter = recordsAdapter;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View v) {
        // Reaches the activity through the adapter's RecordsCallback, the same path the other row
        // listeners use.
        Intent intent = new Intent(adapter.callback.activity.context, PSxx.class);
        intent.putExtra("uid", "" + dataBean.getUid());
        adapter.callback.activity.startActivity(intent);
    }
}
