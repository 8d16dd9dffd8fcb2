/*
 * Opens the 朋友圈 screen on the news_view_topic_pinglun layout, styling the status bar before
 * inflating it and keeping the soft keyboard hidden on entry.
 */
package com.example.administrator.hlq.view.message;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;

public class Message11Activity2 extends Activity {

    private TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.news_view_topic_pinglun);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("朋友圈");
        // STATE_HIDDEN keeps the keyboard closed when the screen opens, even if an input field in
        // the layout takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


    }

    /**
     * Same as GZXQActivityMess.setStatusBar: a white bar with dark icons on API 23 and up, and no
     * change on older versions.
     */
    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
