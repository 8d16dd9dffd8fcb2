package com.example.administrator.hlq.view.message;

import android.os.Bundle;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;

/** One-to-one chat with the user whose IM account comes in the "account" extra. */
public class Message2Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_topic_my_collection);
        ((TitleView) findViewById(R.id.ra)).setTitle(getIntent().getStringExtra("account"));
    }
}
