/*
 * Shows an activity details page. It gives the status bar a white background with dark icons, then
 * starts a ViewFlipper that cycles its children with vertical in and out animations.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;

public class MyHDxxActivity extends Activity {

    private TitleView titleView;
    private ViewFlipper viewFlipper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is styled before the layout is inflated, so the window flags are in place
        // when the content is first drawn.
        setStatusBar();
        setContentView(R.layout.my_hdxx_fx);

        titleView = findViewById(R.id.ra);
        titleView.setTitle("活动详情");

        viewFlipper = findViewById(R.id.tv);
        Animation animation_vertical_out = AnimationUtils.loadAnimation(this, R.anim.vertical_out);
        viewFlipper.setOutAnimation(animation_vertical_out);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.vertical_in));
        // startFlipping cycles the children automatically, and each switch uses the in and out
        // animations set above.
        viewFlipper.startFlipping();
    }


    protected void setStatusBar() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. Older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorWhite));//设置状态栏
            //设置状态栏为亮色、icon 与字体为灰色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
