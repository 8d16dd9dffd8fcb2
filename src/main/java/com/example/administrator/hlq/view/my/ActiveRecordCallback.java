package com.example.administrator.hlq.view.my;

import com.example.administrator.hlq.adapter.ActiceMyRecordAdapter;
import com.example.administrator.hlq.bean.ActiveMyrecordBean;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class ActiveRecordCallback extends StringCallback {
    final MyZlfxActivity activity;

    ActiveRecordCallback(MyZlfxActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(Response<String> response) {
        System.out.println("助力= "  + response.body());
        ActiveMyrecordBean bean = new Gson().fromJson(response.body(), ActiveMyrecordBean.class);
        // Replaces the list instead of adding to it, so the adapter and the item clicks both read
        // the server rows.
        this.activity.dataList = bean.getData();
        ActiceMyRecordAdapter adapter = new ActiceMyRecordAdapter(this.activity, this.activity.dataList);
        this.activity.listView.setAdapter(adapter);
        // Set after dataList is assigned, so a click never indexes the earlier empty list.
        this.activity.listView.setOnItemClickListener(new ActiveRecordItemClickListener(this));
    }

    public void onError(Response<String> response) {
        super.onError(response);
    }
}
