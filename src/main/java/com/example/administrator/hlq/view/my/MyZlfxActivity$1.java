package com.example.administrator.hlq.view.my;

import com.example.administrator.hlq.adapter.ActiceMyRecordAdapter;
import com.example.administrator.hlq.bean.ActiveMyrecordBean;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class MyZlfxActivity$1 extends StringCallback {
    final MyZlfxActivity this$0;

    MyZlfxActivity$1(MyZlfxActivity activity) {
        this.this$0 = activity;
    }

    public void onSuccess(Response<String> response) {
        System.out.println("助力= "  + response.body());
        ActiveMyrecordBean bean = new Gson().fromJson(response.body(), ActiveMyrecordBean.class);
        // Replaces the list instead of adding to it, so the adapter and the item clicks both read
        // the server rows.
        this.this$0.dataList = bean.getData();
        ActiceMyRecordAdapter adapter = new ActiceMyRecordAdapter(this.this$0, this.this$0.dataList);
        this.this$0.listView.setAdapter(adapter);
        // Set after dataList is assigned, so a click never indexes the earlier empty list.
        this.this$0.listView.setOnItemClickListener(new MyZlfxActivity$1$1(this));
    }

    public void onError(Response<String> response) {
        super.onError(response);
    }
}
