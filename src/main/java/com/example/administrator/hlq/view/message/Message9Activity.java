/*
 * Shows the chat layout fragment_message_chat with the title "聊天信息"; it loads no data and attaches
 * no listeners.
 */
package com.example.administrator.hlq.view.message;

import android.os.Bundle;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;

public class Message9Activity extends BaseActivity {



    private TitleView titleView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message_chat);

        titleView=findViewById(R.id.ti);
        titleView.setTitle("聊天信息");

    }

}
