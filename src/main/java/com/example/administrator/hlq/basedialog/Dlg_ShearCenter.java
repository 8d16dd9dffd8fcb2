/*
 * Confirmation dialog on the dlg_toast layout, built on BaseDialogCenter but still passing bottom
 * gravity to windowDeploy. Both tvtime and tvb report 1 to OnClick, and tv_quxiao dismisses
 * without a callback.
 */
package com.example.administrator.hlq.basedialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.example.administrator.hlq.R;

public class Dlg_ShearCenter extends BaseDialogCenter {


    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_toast;
    }

    public Dlg_ShearCenter(Context context, OnClick onClick) {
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
        setOnClickListener(R.id.tvtime);
        setOnClickListener(R.id.tv_quxiao);
        setOnClickListener(R.id.tvb);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {

            // Both views send the same code, so the callback cannot tell them apart. Neither path
            // dismisses the dialog.
            case R.id.tvtime:
                onClick.onItem(1);
                break;
            case R.id.tvb:
                onClick.onItem(1);
                break;
            case R.id.tv_quxiao:
                dismiss();
                break;


        }
    }

    public interface OnClick {
        void onItem(int choose);
    }
}
