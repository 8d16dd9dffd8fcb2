package com.example.administrator.hlq.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * 单聊：extra "account" 为对方的云信账号（"hlq_" + 手机号）。
 */
public class Message2Activity extends BaseActivity implements View.OnClickListener {

    private MessageFragment fragment;
    private String sessionId;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message_chat);
        BarUtils.setStatusBar2(this);

        sessionId = getIntent().getStringExtra("account");
        if (TextUtils.isEmpty(sessionId)) {
            Toast.makeText(getApplicationContext(), "请传递聊天的sessionId", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(sessionId);
        name = userInfo != null ? userInfo.getName() : sessionId;
        ((TitleView) findViewById(R.id.ti)).setTitle(name);
        TextView textView = findViewById(R.id.qunl);
        textView.setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        extras.putSerializable("type", SessionTypeEnum.P2P);
        fragment = new MessageFragment();
        fragment.setArguments(extras);
        fragment.setContainerId(R.id.message_fragment_container);
        getSupportFragmentManager().beginTransaction().add(R.id.message_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // 聊天详情：置顶、免打扰、举报（type 1 为举报用户）、查看对方资料
        Intent intent = new Intent(this, GRLTXXActivity.class);
        intent.putExtra("account", sessionId);
        intent.putExtra("name", name);
        intent.putExtra("type", "1");
        startActivity(intent);
    }
}
