/*
 * Sends a like for one post row by passing the post id, as a string, to the activity's HuatiZan.
 */
package com.example.administrator.hlq.HuaTi;

import android.view.View;

import com.example.administrator.hlq.HuaTi.beanht.PostCateBean;

// 赞图标按钮监听
class ZanClickListener implements View.OnClickListener {
    final RecordsAdapter adapter;
    final PostCateBean.DataBean dataBean;

    ZanClickListener(RecordsAdapter recordsAdapter, PostCateBean.DataBean dataBean) {
        adapter = recordsAdapter;
        this.dataBean = dataBean;
    }

    @Override
    public void onClick(View v) {
        // HuatiZan reloads the list after a successful like.
        adapter.callback.activity.HuatiZan(dataBean.getId() + "");
    }
}
