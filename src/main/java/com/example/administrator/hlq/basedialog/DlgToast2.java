/*
 * Shows a toast-like dialog whose OK button reports 0 to an OnClick callback, and show(long) also
 * dismisses it after a delay. When the dialog's context is an AppCompatActivity, a
 * DialogLifecycleObserver closes the dialog if it is still open when that activity is destroyed.
 */
package com.example.administrator.hlq.basedialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.administrator.hlq.R;

public class DlgToast2 extends BaseDialog {

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * dialog. Construct the dialog on a thread that has a looper.
     */
    private Handler handler = new Handler();

    @Override
    protected void initData() {

    }

    @Override
    protected int initLayoutId() {
        return R.layout.toast2;
    }

    public DlgToast2(Context context) {
        super(context);
    }

    public DlgToast2(Context context, OnClick onClick) {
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
setOnClickListener(R.id.okBtn);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.okBtn:
                // onClick is null when the one-argument constructor is used and setOnClick has not
                // been called, so set it before the button can be tapped.
                onClick.onItem(0);

                break;

        }
    }

    /**
     * Shows the dialog, then dismisses it the given number of milliseconds later on the handler's thread.
     */
    public void show(long time) {
        show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, time);
        if (getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) getContext()).getLifecycle().addObserver(new DlgToast2.DialogLifecycleObserver((Dialog) this));
        }
    }

    public interface OnClick {
        void onItem( int dianjile);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public static class DialogLifecycleObserver implements LifecycleObserver {

        private Dialog dialog;

        public DialogLifecycleObserver(Dialog dialog) {
            this.dialog = dialog;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            // The check skips dismissing a dialog that the timer or the user has already closed.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
