/*
 * Handles the response to MyToReplyAct.getReply by parsing the body with Gson. On code 200 it
 * appends the rows to the activity's mData, builds a ReplyAdapter over that list and attaches it
 * with an item click listener. Any other code shows the server's message, and a failed request
 * shows a generic error toast.
 */
package com.example.administrator.hlq.HuaTi;

import android.widget.Toast;

import com.example.administrator.hlq.HuaTi.beanht.ReplyMeToBean;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.ViewUtil;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class ReplyCallback extends StringCallback {
    final MyToReplyAct activity;

    ReplyCallback(MyToReplyAct  activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        System.out.println("回复我的="+response.body());
        ReplyMeToBean bindCode = new Gson().fromJson(response.body(), ReplyMeToBean.class);
        if (bindCode.getCode()==200){
            activity.mData.addAll(bindCode.getData());
            // The adapter wraps mData itself, so ReplyItemClickListener can read rows by position
            // from the same list.
            activity.adapter= new ReplyAdapter(this, activity.context,
                    R.layout.item_reply_list, activity.mData);
            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.setOnItemClickListener(new ReplyItemClickListener(this));

        }else {
            Toast.makeText(activity.context, bindCode.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onError(Response<String> response) {
        // The superclass handler runs first, then the user sees the shared error toast.
        super.onError(response);
        ViewUtil.toastError(activity.context);
    }
}
