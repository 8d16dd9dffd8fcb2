/*
 * Bottom-anchored share dialog. The two share options report 1 and 2 to OnClick, and cancel
 * dismisses without a callback.
 */
package com.example.administrator.hlq.basedialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.example.administrator.hlq.R;

public class Dlg_Shear extends BaseDialog {


    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_shaer;
    }

    public Dlg_Shear(Context context, OnClick onClick) {
        super(context);
        this.onClick = onClick;
    }

    OnClick onClick;

    @Override
    protected void initWindow() {
        windowDeploy(-1f, -2f, Gravity.BOTTOM);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.shear_weixinhaoyou);
        setOnClickListener(R.id.shear_weixinpengyou);
        setOnClickListener(R.id.share_cancel);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.shear_weixinhaoyou:
                // Choosing an option does not dismiss the dialog, so the callback must close it if
                // needed. A null callback passed to the constructor throws here.
                onClick.onItem(1);
                break;
            case R.id.shear_weixinpengyou:
                onClick.onItem(2);
                break;
            case R.id.share_cancel:
                dismiss();
                break;

        }
    }

    public interface OnClick {
        void onItem(int choose);
    }
}
