/*
 * Shows the "my posts" screen and makes no network call. Taps on the two post rows or their
 * comment labels open HTXQ2Activity through initIntent. Taps on the two like labels toggle a local
 * like state. Each like label has its own flag, flag1 or flag2, and both labels share the img_off
 * and img_on drawables loaded in onCreate. The toggle changes only text, icon and colour; the
 * counts 18 and 19 are fixed strings, not read from data.
 */
package com.example.administrator.hlq.view.message;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.hlq.HTXQ2Activity;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;

public class Message33Activity extends BaseActivity implements View.OnClickListener {
    private TitleView titleView;
    /**
     * 1 means the first like label is treated as liked (19, blue icon), so the next tap moves it
     * to 18 and grey; 0 means the reverse.
     */
    private int flag1 = 1;
    private int flag2 = 1;
    private RelativeLayout ra3, ra1;
    /**
     * Assigned in onCreate after initView. Clicks cannot arrive before onCreate returns, so both
     * are set by the first toggle.
     */
    Drawable img_off, img_on;
    private TextView tvdianz,tvdianz1,tvpl,tvpl_1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        setContentView(R.layout.news_view_wdtz);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("我的贴子");

        initView();

        Resources res = getResources();
        img_off = res.getDrawable(R.mipmap.dz1_pic);
        img_on = res.getDrawable(R.mipmap.dz_pic);
    }

    private void initView() {
        ra1 = findViewById(R.id.ra1);
        ra3 = findViewById(R.id.ra3);
        ra3.setOnClickListener(this);
        ra1.setOnClickListener(this);

        tvdianz = findViewById(R.id.tvdianz);
        tvdianz1 = findViewById(R.id.tvdianz_1);
        tvdianz1.setOnClickListener(this);
        tvdianz.setOnClickListener(this);

        tvpl = findViewById(R.id.tvpl);
        tvpl_1 = findViewById(R.id.tvpl1);
        tvpl_1.setOnClickListener(this);
        tvpl.setOnClickListener(this);
    }

    protected void setStatusBar() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public void onClick(View view) {
        // Both row cases open the same screen; row 1 is paired with tvpl and row 3 with tvpl1.
        switch (view.getId()) {
            case R.id.ra3:
            case R.id.tvpl1:
                initIntent(HTXQ2Activity.class);
                break;
            case R.id.ra1:
            case R.id.tvpl:
                initIntent(HTXQ2Activity.class);
                break;
            case R.id.tvdianz:
                // Trace: starting from flag1 = 1, a tap shows 18 in grey with the off icon, the
                // next shows 19 in blue with the on icon, and so on.
                if (flag1 == 1) {
                    tvdianz.setText("18");

                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; a freshly loaded drawable has empty bounds and
                    // would not show.
                    img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
                    tvdianz.setCompoundDrawables(img_off, null, null, null);
                    tvdianz.setTextColor(Color.parseColor("#999999"));
                    flag1 = 0;
                } else if (flag1 == 0) {
                    tvdianz.setText("19");

                    img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                    tvdianz.setCompoundDrawables(img_on, null, null, null);
                    tvdianz.setTextColor(Color.parseColor("#17adf4"));
                    flag1 = 1;
                }
                break;
            case R.id.tvdianz_1:
                // Same toggle as the first label but driven by flag2, so the two labels change
                // independently of each other.
                if (flag2 == 1) {
                    tvdianz1.setText("18");

                    img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
                    tvdianz1.setCompoundDrawables(img_off, null, null, null);
                    tvdianz1.setTextColor(Color.parseColor("#999999"));
                    flag2 = 0;
                } else if (flag2 == 0) {
                    tvdianz1.setText("19");

                    img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                    tvdianz1.setCompoundDrawables(img_on, null, null, null);
                    tvdianz1.setTextColor(Color.parseColor("#17adf4"));
                    flag2 = 1;
                }
                break;
        }
    }
}
