/*
 * Displays the personal information screen: inflates fragment_message_my as the content and sets
 * the title view, found by R.id.title, to 个人信息.
 */
package com.example.administrator.hlq.view;

import android.os.Bundle;

import com.example.administrator.hlq.R;

/**
 * 个人信息界面
 */
public class Home1Activity extends BaseActivity {
    private TitleView titleView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message_my);
        titleView = findViewById(R.id.title);
        titleView.setTitle("个人信息");
    }
}
