/*
 * Handles a post-list response. On code 200 it refills the activity's shared data list and
 * installs a new RecordsAdapter with a row click listener; any other code toasts the server
 * message. Network errors show a fixed load-failure toast.
 */
package com.example.administrator.hlq.HuaTi;

import android.widget.Toast;

import com.example.administrator.hlq.HuaTi.beanht.PostCateBean;
import com.example.administrator.hlq.R;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class RecordsCallback extends StringCallback {

    final PostTopicAct activity;
    /**
     * The order the list was requested with; RecordsAdapter reads it to pick the row badge.
     */
    final String type;
    RecordsCallback(PostTopicAct postTopicAct, String order) {
        activity = postTopicAct;
        type=order;
    }

    @Override
    public void onSuccess(Response<String> response) {
        System.out.println("respons= " + response.body());
        PostCateBean infoBean = new Gson().fromJson(response.body(), PostCateBean.class);
        if (infoBean.getCode() == 200) {
            // The answer replaces the list.
            activity.data.clear();
            activity.data.addAll(infoBean.getData());
            // A new adapter is made for each response so that it holds this callback and therefore
            // this response's order.
            activity.adapter = new RecordsAdapter(this, activity.context, R.layout.item_post_list, activity.data);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.notifyListDataSetChanged();
            activity.adapter.setOnItemClickListener(new RecordItemClickListener(this));
        } else {
            Toast.makeText(activity.context, infoBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        Toast.makeText(activity.context, "加载失败", Toast.LENGTH_SHORT).show();
    }
}
