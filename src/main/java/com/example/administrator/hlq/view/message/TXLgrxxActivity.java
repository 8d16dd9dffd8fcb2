/*
 * Shows a personal-details screen whose clicks toggle three overlay layouts, bj, x1 and x2, rather
 * than loading any data. bt_fsdx reveals bj and x1; tvtime swaps x1 for x2 and keeps bj visible;
 * tvq hides bj and x1; tvq1 hides all three; tvtime1 and qucz hide all three and then open
 * MyMake2Activity. The layouts start with whatever visibility news_view_grxx_ts gives them, so the
 * order of clicks decides what is shown.
 */
package com.example.administrator.hlq.view.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.my.MyMake2Activity;

public class TXLgrxxActivity extends Activity implements View.OnClickListener{
    private TitleView titleView;
    /**
     * Overlay layouts that onClick shows and hides; bj is made visible whenever x1 or x2 is
     * opened.
     */
    private RelativeLayout bj,x1,x2;
    private Button bt_fsdx;
    private TextView tvtime,tvq,tvtime1,tvq1,qucz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the window colours are set before the layout is attached.
        setStatusBar();
        setContentView(R.layout.news_view_grxx_ts);
        titleView = findViewById(R.id.titleView);
        titleView.setTitle("个人详情");
        bj = findViewById(R.id.bj);
        x1 = findViewById(R.id.x1);
        bt_fsdx = findViewById(R.id.bt_fsdx);
        bt_fsdx.setOnClickListener(this);
        tvtime = findViewById(R.id.tvtime);
        tvq = findViewById(R.id.tvq);
        tvtime.setOnClickListener(this);
        tvq.setOnClickListener(this);
        x2 = findViewById(R.id.x2);
        tvtime1 = findViewById(R.id.tvtime1);
        tvq1 = findViewById(R.id.tvq1);
        qucz = findViewById(R.id.qucz);
        qucz.setOnClickListener(this);
        tvtime1.setOnClickListener(this);
        tvq1.setOnClickListener(this);
    }

    /**
     * 设置状态栏
     */
    protected void setStatusBar() {
        // Guarded at API 23 because the light status bar flag, which darkens the icons against the
        // white bar, exists only from that level; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            //修改状态栏字体颜色
            View decorView = getWindow().getDecorView();
            //实现状态栏图标和文字颜色为暗色
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed below fall through with no effect.
        switch (v.getId()) {
            case R.id.bt_fsdx:
                bj.setVisibility(View.VISIBLE);
                x1.setVisibility(View.VISIBLE);
                break;
            case R.id.tvtime:
               x1.setVisibility(View.INVISIBLE);
               x2.setVisibility(View.VISIBLE);
               bj.setVisibility(View.VISIBLE);
                break;
            case R.id.tvq:
                // Leaves x2 untouched, so if tvtime opened x2 it stays visible after this click.
                bj.setVisibility(View.INVISIBLE);
                x1.setVisibility(View.INVISIBLE);
                break;
            case R.id.tvtime1:
                bj.setVisibility(View.INVISIBLE);
                x1.setVisibility(View.INVISIBLE);
                x2.setVisibility(View.INVISIBLE);
                Intent p = new Intent(TXLgrxxActivity.this, MyMake2Activity.class);
                startActivity(p);
                break;
            case R.id.tvq1:
                bj.setVisibility(View.INVISIBLE);
                x1.setVisibility(View.INVISIBLE);
                x2.setVisibility(View.INVISIBLE);
                break;
            case R.id.qucz:
                bj.setVisibility(View.INVISIBLE);
                x1.setVisibility(View.INVISIBLE);
                x2.setVisibility(View.INVISIBLE);
                Intent p1 = new Intent(TXLgrxxActivity.this, MyMake2Activity.class);
                startActivity(p1);
                break;
        }
    }
}
