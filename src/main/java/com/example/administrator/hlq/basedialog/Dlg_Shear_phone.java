/*
 * Bottom-anchored dialog that asks the user to confirm an SMS task costing num 圈币. The cost is
 * drawn in red inside a fixed sentence. Confirming reports 1 to OnClick, and cancelling dismisses
 * without a callback.
 */
package com.example.administrator.hlq.basedialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hlq.R;

public class Dlg_Shear_phone extends BaseDialog {

    /**
     * Shown as given inside the sentence. A null num becomes the text "null", and the red span
     * then covers those four characters.
     */
    private String num;
    private TextView tvqb;

    @Override
    protected void initData() {
        tvqb = findViewById(R.id.tv_qb);
        // The fixed prefix is 5 characters long, so the span starts at 5 and covers all of num.
        // For example, with num "12" all of "12" is red.
        tvqb.setText("并需要花费" + num + "个圈币来进行本次短信任务发布");
        // The text is copied into a builder because the span needs a mutable Spannable to attach
        // to.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(tvqb.getText().toString());
        ForegroundColorSpan style1 = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        // 将花费数量标红
        stringBuilder.setSpan(style1, 5, 5 + String.valueOf(num).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvqb.setText(stringBuilder);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_share;
    }

    public Dlg_Shear_phone(Context context, OnClick onClick, String num) {
        super(context);
        this.onClick = onClick;
        this.num = num;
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
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.tvtime:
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
