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
class MyMoney1Activity$10 extends DisposableObserver<JsonInfoBean> {

    final MyMoney1Activity this$0;
    final UserBean val$userBean;

     MyMoney1Activity$10(MyMoney1Activity $this$0,UserBean val$userBean) {
        this.this$0 = $this$0;
        this.val$userBean = val$userBean;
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
            data.toUserBean(val$userBean);
            SavaGetData.saveBean2Sp(this$0, val$userBean, "user", "userBean");
            this$0.paypass = data.getPaypass();
            if (this$0.paypass==2){
                // This uses the same toast1 dialog as the no-card prompt. Whichever response
                // arrives last sets the dialog's text and button action.
                this$0.toast1.show();
                this$0.toast1.setCanceledOnTouchOutside(false);
                this$0.toast1.setCancelable(false);
                this$0.dialogMessageView = (TextView) this$0.toast1.findViewById(R.id.tv_msg);
                this$0.dialogMessageView.setText("提示\n\n \u4f60\u8fd8\u6ca1\u6709\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801");
                this$0.dialogActionView = (TextView) this$0.toast1.findViewById(R.id.tv_go);
                this$0.dialogActionView.setText("去设置");
                this$0.dialogActionView.setOnClickListener(new MyMoney1Activity$10$1(this));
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
