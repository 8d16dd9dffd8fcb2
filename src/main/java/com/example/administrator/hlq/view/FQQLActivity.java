/*
 * Shows a screen titled 发起群聊 with eight tappable rows, each paired with a marker view, and lets
 * the user turn any number of markers on and off independently. onCreate styles the status bar,
 * inflates the layout, wires tv_sz, then looks up all sixteen row and marker views before hiding
 * the markers. Each tap on tvoN flips flagN and the visibility of tvN. A tap on tv_sz opens
 * Message8Activity with an Intent that carries no selection data.
 */
package com.example.administrator.hlq.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.message.Message8Activity;

/**
 * 用于实现点击不同的TextView,显示不同的对象,可多选
 */
public class FQQLActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv_sz;
    private TextView tvo1, tvo2, tvo3, tvo4, tvo5, tvo6, tvo7, tvo8;
    /**
     * Each flagN is 1 while tvN is hidden and 0 while it is shown. Starting at 1 matches setVisib
     * hiding every marker at creation, and only 0 and 1 are ever assigned.
     */
    private int flag1 = 1, flag2 = 1, flag3 = 1, flag4 = 1, flag5 = 1, flag6 = 1, flag7 = 1, flag8 = 1;
    private TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.news_view_fqql);
        tv_sz = findViewById(R.id.tv_sz);
        tv_sz.setOnClickListener(this);
        titleView = findViewById(R.id.titleView);
        titleView.setTitle("发起群聊");
        // initView must come before setVisib, because setVisib calls methods on tv1 through tv8,
        // which are assigned only in initView. Swapping the two calls would throw
        // NullPointerException.
        initView();
        setVisib();
    }

    private void initView() {
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        tv3 = findViewById(R.id.tv3);
        tv4 = findViewById(R.id.tv4);
        tv5 = findViewById(R.id.tv5);
        tv6 = findViewById(R.id.tv6);
        tv7 = findViewById(R.id.tv7);
        tv8 = findViewById(R.id.tv8);
        tvo1 = findViewById(R.id.tvo1);
        tvo2 = findViewById(R.id.tvo2);
        tvo3 = findViewById(R.id.tvo3);
        tvo4 = findViewById(R.id.tvo4);
        tvo5 = findViewById(R.id.tvo5);
        tvo6 = findViewById(R.id.tvo6);
        tvo7 = findViewById(R.id.tvo7);
        tvo8 = findViewById(R.id.tvo8);
        tvo1.setOnClickListener(this);
        tvo2.setOnClickListener(this);
        tvo3.setOnClickListener(this);
        tvo4.setOnClickListener(this);
        tvo5.setOnClickListener(this);
        tvo6.setOnClickListener(this);
        tvo7.setOnClickListener(this);
        tvo8.setOnClickListener(this);
    }

    /**
     * Markers start INVISIBLE, which keeps their layout space, while a toggle-off in onClick uses
     * GONE, which removes it. After one on-off cycle, the layout around a row can therefore shift.
     */
    private void setVisib() {
        tv1.setVisibility(View.INVISIBLE);
        tv2.setVisibility(View.INVISIBLE);
        tv3.setVisibility(View.INVISIBLE);
        tv4.setVisibility(View.INVISIBLE);
        tv5.setVisibility(View.INVISIBLE);
        tv6.setVisibility(View.INVISIBLE);
        tv7.setVisibility(View.INVISIBLE);
        tv8.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sz://创建群聊后跳转到管理群聊界面

                // The Intent has no extras, and finish is not called, so this screen stays on the
                // back stack beneath Message8Activity.
                startActivity(new Intent(FQQLActivity.this, Message8Activity.class));
                break;

            case R.id.tvo1:
                // Example: the first tap on tvo1 sees flag1 as 1, shows tv1 and stores 0; a second
                // tap sees 0, sets tv1 GONE and stores 1. The other seven cases repeat this with
                // their own flag and marker.
                if (flag1 == 1) {
                    tv1.setVisibility(View.VISIBLE);
                    flag1 = 0;
                } else if (flag1 == 0) {
                    tv1.setVisibility(View.GONE);
                    flag1 = 1;
                }
                break;

            case R.id.tvo2:
                if (flag2 == 1) {
                    tv2.setVisibility(View.VISIBLE);
                    flag2 = 0;
                } else if (flag2 == 0) {
                    tv2.setVisibility(View.GONE);
                    flag2 = 1;
                }
                break;
            case R.id.tvo3:
                if (flag3 == 1) {
                    tv3.setVisibility(View.VISIBLE);
                    flag3 = 0;
                } else if (flag3 == 0) {
                    tv3.setVisibility(View.GONE);
                    flag3 = 1;
                }
                break;
            case R.id.tvo4:
                if (flag4 == 1) {
                    tv4.setVisibility(View.VISIBLE);
                    flag4 = 0;
                } else if (flag4 == 0) {
                    tv4.setVisibility(View.GONE);
                    flag4 = 1;
                }
                break;
            case R.id.tvo5:
                if (flag5 == 1) {
                    tv5.setVisibility(View.VISIBLE);
                    flag5 = 0;
                } else if (flag5 == 0) {
                    tv5.setVisibility(View.GONE);
                    flag5 = 1;
                }
                break;
            case R.id.tvo6:
                if (flag6 == 1) {
                    tv6.setVisibility(View.VISIBLE);
                    flag6 = 0;
                } else if (flag6 == 0) {
                    tv6.setVisibility(View.GONE);
                    flag6 = 1;
                }
                break;
            case R.id.tvo7:
                if (flag7 == 1) {
                    tv7.setVisibility(View.VISIBLE);
                    flag7 = 0;
                } else if (flag7 == 0) {
                    tv7.setVisibility(View.GONE);
                    flag7 = 1;
                }
                break;
            case R.id.tvo8:
                if (flag8 == 1) {
                    tv8.setVisibility(View.VISIBLE);
                    flag8 = 0;
                } else if (flag8 == 0) {
                    tv8.setVisibility(View.GONE);
                    flag8 = 1;
                }
                break;
            default:
                break;
        }
    }

    protected void setStatusBar() {
        // Only on API 23 and above, this paints the status bar white and sets the light-status-bar
        // flag so its icons draw dark against the white. LAYOUT_FULLSCREEN lets content lay out
        // beneath the status bar. Older devices keep the theme's default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
