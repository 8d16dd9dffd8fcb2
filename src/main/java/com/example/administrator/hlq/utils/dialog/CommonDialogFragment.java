/*
 * Reusable dialog whose title, message or custom content view and up to three buttons are
 * configured through setters before it is shown. The setters only store fields; onViewCreated
 * reads them once to fill each view and show or hide it, so later setter calls do not change a
 * view already built. Each button gets a listener object that routes the tap through the
 * ViewClickAop throttle before calling clickBtn with the matching OnClickDialogBtnListener.
 * onResume fixes the window at 80% of the screen width with wrapped height.
 */
package com.example.administrator.hlq.utils.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.example.administrator.hlq.R;

/**
 * 公用的已封装的dialog
 */
public class CommonDialogFragment extends DialogFragment {
    private TextView titleTv;
    private TextView contentMsgTv;
    private LinearLayout contentLayout;

    private TextView leftBtn;
    private TextView rightBtn;
    private TextView singleBtn;

    private String title;
    private String message;
    private View contentView;
    private String leftText;
    private String rightText;
    private String singleText;
    /**
     * Package-private so the button listener classes can read them when a tap gets past the
     * throttle.
     */
    OnClickDialogBtnListener leftListener;
    OnClickDialogBtnListener rightListener;
    OnClickDialogBtnListener singleListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The dialog closes on back press and on touches outside it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    /**
     * 重写这里可以保持弹框宽度不变，文本内容多时只会增加高度
     */
    @Override
    public void onResume() {// 设置dialog在屏幕中显示的大小
        // Uses the whole device display, not the activity window; e.g. a 1080 px wide screen gives
        // 1080 * 0.8 = 864 px.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();// 获取屏幕宽
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.8f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_dialog_fragment, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleTv = view.findViewById(R.id.titleTv);
        contentMsgTv = view.findViewById(R.id.contentMsgTv);
        contentLayout = view.findViewById(R.id.contentLayout);

        leftBtn = view.findViewById(R.id.leftBtn);
        leftBtn.setOnClickListener(new LeftBtnClickListener(this));
        rightBtn = view.findViewById(R.id.rightBtn);
        rightBtn.setOnClickListener(new RightBtnClickListener(this));
        singleBtn = view.findViewById(R.id.singleBtn);
        singleBtn.setOnClickListener(new SingleBtnClickListener(this));

        // A null or empty title hides the title row entirely.
        if (TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }
        contentMsgTv.setText(message);
        // 如果传入contentView，则显示contentView并隐藏内容文本
        if (contentView != null) {
            // A contentView that already has a parent makes addView throw, so each set needs a
            // detached view.
            contentLayout.addView(contentView);
            contentLayout.setVisibility(View.VISIBLE);
            contentMsgTv.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.GONE);
            contentMsgTv.setVisibility(View.VISIBLE);
        }

        // Null or empty text hides that button, so a two-button dialog leaves singleText unset and
        // a one-button dialog leaves left and right unset.
        setText(leftBtn, leftText);
        setText(rightBtn, rightText);
        setText(singleBtn, singleText);
    }

    private void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing without a listener, and never dismisses the dialog itself; a listener that
     * wants it closed must dismiss the dialog it is passed.
     */
    final void clickBtn(OnClickDialogBtnListener listener, View v) {
        if (listener != null) {
            listener.onClick(this, v);
        }
    }

    /**
     * Like the other setters, only stores the value, which onViewCreated applies.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    /**
     * A null listener leaves a visible button that does nothing when tapped.
     */
    public void setLefBtn(OnClickDialogBtnListener listener, String text) {
        leftListener = listener;
        leftText = text;
    }

    public void setRightBtn(OnClickDialogBtnListener listener, String text) {
        rightListener = listener;
        rightText = text;
    }

    public void setSingleBtn(OnClickDialogBtnListener listener, String text) {
        singleListener = listener;
        singleText = text;
    }

    public interface OnClickDialogBtnListener {
        void onClick(CommonDialogFragment dialog, View v);
    }
}
