/*
 * Shows the seek_gy layout with its TitleView titled 找工友; nothing is loaded or wired beyond that.
 */
package com.example.administrator.hlq.view.my;

import android.os.Bundle;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;

public class MyShareActivity extends BaseActivity {
    private TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seek_gy);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("找工友");
    }
}
