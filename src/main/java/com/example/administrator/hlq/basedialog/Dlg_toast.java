/*
 * Prompt dialog on the taost1 layout, positioned with no gravity. tv_cancel reports 1 and tv_go
 * reports 2 to OnClick.
 */
package com.example.administrator.hlq.basedialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.example.administrator.hlq.R;

public class Dlg_toast extends BaseDialog {


    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.taost1;
    }

    /**
     * The callback is required, because clicks call it without a null check.
     */
    public Dlg_toast(Context context, OnClick onClick) {
        super(context);
        this.onClick = onClick;
    }

    OnClick onClick;

    @Override
    protected void initWindow() {
        windowDeploy(-1f, -2f, Gravity.NO_GRAVITY);
    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.tv_cancel);
        setOnClickListener(R.id.tv_go);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.tv_cancel:
                // Even cancel only reports through the callback. Neither choice dismisses here, so
                // the callback decides whether the dialog closes.
                onClick.onItem(1);
                break;
            case R.id.tv_go:
onClick.onItem(2);
                break;



        }
    }

    public interface OnClick {
        void onItem(int choose);
    }
}
