/*
 * Shows the add-friend screen. It applies a white status bar before inflating the layout, sets the
 * title and keeps the soft keyboard hidden when the screen opens.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;

/**
 * 新闻资讯--添加好友
 */

public class FQQ3LActivity1 extends Activity {
    private TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.news_view_tjhy);
        titleView = findViewById(R.id.titleView);
        titleView.setTitle("添加好友");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only on API 23 and above: white bar with dark icons, and the fullscreen layout flag
            // lets content draw under the status bar. Older versions keep the default bar.
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            //设置状态栏里面字体的颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
