/*
 * Shows the topic comment layout titled "动态". Tapping either the tvpic view or the tvwm view opens
 * PSxx.
 */
package com.example.administrator.hlq.view.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.my.PSxx;

/**
 * 所有动态的评论跳转
 */
public class MessagePLActivity extends Activity implements View.OnClickListener {
    private TitleView titleView;
    private TextView tvpic;
    private TextView tvname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_view_topic_pinglun);
        titleView=findViewById(R.id.ra);
        titleView.setTitle("动态");
        tvpic=findViewById(R.id.tvpic);
        tvname=findViewById(R.id.tvwm);
        tvname.setOnClickListener(this);
        tvpic.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both cases fall through to the same call, and the intent carries no extras, so PSxx
        // cannot tell which view was tapped.
        switch (view.getId()){
            case R.id.tvpic:
            case R.id.tvwm:
                startActivity(new Intent(this, PSxx.class));
                break;
        }
    }

}
