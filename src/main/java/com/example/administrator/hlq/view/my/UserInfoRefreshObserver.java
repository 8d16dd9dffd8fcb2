package com.example.administrator.hlq.view.my;

import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.JsonInfoBean;
import com.example.administrator.hlq.bean.UserBean;
import com.example.administrator.hlq.utils.SavaGetData;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.NimLog;

import io.reactivex.observers.DisposableObserver;

/**
 * Handles the user info response. It saves the refreshed user and prompts for a payment password
 * when paypass is 2.
 */
class UserInfoRefreshObserver extends DisposableObserver<JsonInfoBean> {

    final MyMoney1Activity activity;
    final UserBean userBean;

     UserInfoRefreshObserver(MyMoney1Activity activity,UserBean userBean) {
        this.activity = activity;
        this.userBean = userBean;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(JsonInfoBean jsonObject) {
        NimLog.d("onNext", "onNext--->response: " + new Gson().toJson(jsonObject));
        if (jsonObject.isSuccessfull()) {
            JsonInfoBean.Data data = jsonObject.getData();
            // Copies the server fields into the stored UserBean and saves it, so later requests
            // read the updated values.
            data.toUserBean(userBean);
            SavaGetData.saveBean2Sp(activity, userBean, "user", "userBean");
            activity.paypass = data.getPaypass();
            if (activity.paypass==2){
                // This uses the same toast1 dialog as the no-card prompt. Whichever response
                // arrives last sets the dialog's text and button action.
                activity.toast1.show();
                activity.toast1.setCanceledOnTouchOutside(false);
                activity.toast1.setCancelable(false);
                activity.dialogMessageView = activity.toast1.findViewById(R.id.tv_msg);
                activity.dialogMessageView.setText("提示\n\n \u4f60\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801");
                activity.dialogActionView = activity.toast1.findViewById(R.id.tv_go);
                activity.dialogActionView.setText("去设置");
                activity.dialogActionView.setOnClickListener(new SetPayPasswordClickListener(this));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
