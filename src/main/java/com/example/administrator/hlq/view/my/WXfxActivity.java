/*
 * Shows an activity detail page from layout hd_xx_wxfx under a titled TitleView, with the status
 * bar made transparent over the content.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;

public class WXfxActivity extends Activity {
    private TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView. setStatusBarColor exists only from API 21, so older
        // devices keep the default bar; the layout flags let content extend under the bar.
        setBg();
        setContentView(R.layout.hd_xx_wxfx);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("活动详情");
    }
    /**
     * 设置透明状态栏
     */
    private void setBg() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
