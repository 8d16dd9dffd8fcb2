package com.example.administrator.hlq.view.my;

import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.ApiResponse;
import com.example.administrator.hlq.listbean.BankListBean;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * Handles the card list response. It fills mList, prompts for binding when the list is empty, then
 * refreshes the selected card and the list.
 */
class MyMoney1Activity$2 extends DisposableObserver<ApiResponse<List<BankListBean>>> {

    final MyMoney1Activity this$0;
    

     MyMoney1Activity$2(MyMoney1Activity this$0) {
        this.this$0 = this$0;
    }
    @Override
    protected void onStart() {
        // The progress dialog opened here is closed in both onError and onComplete.
        super.onStart();
        this$0.showProgressDialog();
    }

    @Override
    public void onNext(ApiResponse<List<BankListBean>> apiResponse) {
        // Clearing first keeps reloads from onRestart or after adding a card from duplicating
        // entries. On a failed response the list stays empty and the bind prompt appears.
        this$0.mList.clear();
        if (apiResponse.isSuccessfull()) {
            this$0.mList.addAll(apiResponse.getData());
        }
        
        if (this$0.mList.isEmpty()) {
            this$0.toast1.show();
            // Not cancelable, so the user must pick one of the dialog's actions.
            this$0.toast1.setCancelable(false);
            this$0.toast1.setCanceledOnTouchOutside(false);
            this$0.dialogMessageView = (TextView) this$0.toast1.findViewById(R.id.tv_msg);
            this$0.dialogMessageView.setText("你尚未绑定银行卡，是否去绑定");
            this$0.dialogActionView = (TextView) this$0.toast1.findViewById(R.id.tv_go);
            this$0.dialogActionView.setText("去绑定");
            this$0.dialogActionView.setOnClickListener(new MyMoney1Activity$2$1(this));
        }
        this$0.showSelectedBank();
        this$0.initBaseAdapter();
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        this$0.cancelProgressDialog();
    }

    @Override
    public void onComplete() {
        this$0.cancelProgressDialog();
    }
}
