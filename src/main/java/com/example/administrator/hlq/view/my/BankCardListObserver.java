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
class BankCardListObserver extends DisposableObserver<ApiResponse<List<BankListBean>>> {

    final MyMoney1Activity activity;
    

     BankCardListObserver(MyMoney1Activity activity) {
        this.activity = activity;
    }
    @Override
    protected void onStart() {
        // The progress dialog opened here is closed in both onError and onComplete.
        super.onStart();
        activity.showProgressDialog();
    }

    @Override
    public void onNext(ApiResponse<List<BankListBean>> apiResponse) {
        // Clearing first keeps reloads from onRestart or after adding a card from duplicating
        // entries. On a failed response the list stays empty and the bind prompt appears.
        activity.mList.clear();
        if (apiResponse.isSuccessfull()) {
            activity.mList.addAll(apiResponse.getData());
        }
        
        if (activity.mList.isEmpty()) {
            activity.toast1.show();
            // Not cancelable, so the user must pick one of the dialog's actions.
            activity.toast1.setCancelable(false);
            activity.toast1.setCanceledOnTouchOutside(false);
            activity.dialogMessageView = activity.toast1.findViewById(R.id.tv_msg);
            activity.dialogMessageView.setText("你尚未绑定银行卡，是否去绑定");
            activity.dialogActionView = activity.toast1.findViewById(R.id.tv_go);
            activity.dialogActionView.setText("去绑定");
            activity.dialogActionView.setOnClickListener(new BindCardClickListener(this));
        }
        activity.showSelectedBank();
        activity.initBaseAdapter();
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        activity.cancelProgressDialog();
    }

    @Override
    public void onComplete() {
        activity.cancelProgressDialog();
    }
}
