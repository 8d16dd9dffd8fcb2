package com.example.administrator.hlq.view.my;

import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;

/**
 * Top up coins: shows the balance handed over in the extra "finance".
 */
public class MyMake2Activity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.my_make2_activity);
        ((TitleView) findViewById(R.id.ra)).setTitle("充值泡币");
        ((TextView) findViewById(R.id.finance)).setText(getIntent().getStringExtra("finance"));
    }
}
