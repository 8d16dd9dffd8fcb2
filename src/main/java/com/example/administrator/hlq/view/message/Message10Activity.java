/*
 * Shows the chat information screen: after BaseActivity's setup it inflates the chat layout and
 * titles the TitleView found there, adding no other state or behaviour.
 */
package com.example.administrator.hlq.view.message;

import android.os.Bundle;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;

public class Message10Activity extends BaseActivity {

    private TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message_chat);
        titleView = findViewById(R.id.ti);
        titleView.setTitle("聊天信息");
    }
}
