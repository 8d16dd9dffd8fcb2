package com.example.administrator.hlq.utils;

import android.content.Context;

import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/** The like button of the older topic post screen (HTXQ2Activity, whose post is record 2). */
public class HttpRequestZan {

    /** Sends the like of the saved user for record 2 (the server toggles it) and returns the text to show. */
    public static String hatiZan(Context context) {
        UserBean bean = (UserBean) SavaGetData.getBeanFromSp(context, "user", "userBean");
        String time = Url.getTime() + "";
        OkGo.<String>post(Url.getUrl() + "user/huati/zan")
                .params("user_id", bean.getId())
                .params("user_token", bean.getToken())
                .params("record_id", "2")
                .params("time", time)
                .params("token", Url.md5(Url.getToken() + bean.getId() + bean.getToken() + "2" + time))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
        return "点赞已提交";
    }
}
