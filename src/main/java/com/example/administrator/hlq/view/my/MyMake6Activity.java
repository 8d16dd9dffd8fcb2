/*
 * Shows the same ss_work layout as the 找工作 screen but titled 分享工作, with a white status bar and
 * dark icons. The keyboard stays hidden when the screen opens.
 */
package com.example.administrator.hlq.view.my;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;

/**
 * 分享工作
 */
public class MyMake6Activity extends BaseActivity{

    private TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.ss_work);

        titleView = findViewById(R.id.titleView);
        titleView.setTitle("分享工作");

        // Keeps the keyboard closed on entry, even if a field in ss_work takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    protected void setStatusBar() {
        // Dark status-bar icons need API 23, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.colorWhite));
            //使状态栏白底黑字
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

}
