/*
 * Same confirmation flow as Dlg_ShearCenter, on the dlg_toast1 layout with suffixed ids, reporting
 * through onItem1 instead of onItem. tvtime1 and tvb1 both send 1, and tv_quxiao1 dismisses
 * without a callback.
 */
package com.example.administrator.hlq.basedialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.example.administrator.hlq.R;

public class Dlg_ShearCenter1 extends BaseDialogCenter {


    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_toast1;
    }

    public Dlg_ShearCenter1(Context context, OnClick onClick) {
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
        setOnClickListener(R.id.tvtime1);
        setOnClickListener(R.id.tv_quxiao1);
        setOnClickListener(R.id.tvb1);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {

            // The callback receives 1 from either view and must dismiss the dialog itself if it
            // should close.
            case R.id.tvtime1:
                onClick.onItem1(1);
                break;
            case R.id.tvb1:
                onClick.onItem1(1);
                break;
            case R.id.tv_quxiao1:
                dismiss();
                break;


        }
    }

    public interface OnClick {
        void onItem1(int choose);
    }
}
