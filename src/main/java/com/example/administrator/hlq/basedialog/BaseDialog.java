package com.example.administrator.hlq.basedialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.administrator.hlq.R;

/**
 * Base of the app's dialogs: a subclass names its layout, places the window and reacts to the
 * clicks of the views it registers with setOnClickListener.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    public BaseDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayoutId());
        initWindow();
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initWindow();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onViewClick(View view);

    /**
     * Sizes the window: -1 fills the screen's side, -2 wraps the content, and a value between 0
     * and 1 is that share of the screen.
     */
    protected void windowDeploy(float width, float height, int gravity) {
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = size(width, metrics.widthPixels);
        params.height = size(height, metrics.heightPixels);
        params.gravity = gravity;
        window.setAttributes(params);
    }

    private static int size(float value, int screen) {
        if (value == -1f) {
            return WindowManager.LayoutParams.MATCH_PARENT;
        } else if (value == -2f) {
            return WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return (int) (value * screen);
    }

    protected void setOnClickListener(int id) {
        findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        onViewClick(view);
    }
}
