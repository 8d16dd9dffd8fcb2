// Stand-in for the NetEase IM UI kit (not served by any registry): a session's messages with an input bar.
// Arguments: "account" (the peer, or the team id) and "type" (SessionTypeEnum, P2P when absent).
package com.netease.nim.uikit.business.session.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Map;

public class MessageFragment extends Fragment {
    private ArrayAdapter<String> adapter;
    private EditText input;

    /** The input bar is part of this fragment's own view, so nothing else is placed in the container. */
    public void setContainerId(int containerId) {
    }

    protected String sessionId() {
        return getArguments().getString("account");
    }

    protected SessionTypeEnum sessionType() {
        SessionTypeEnum type = (SessionTypeEnum) getArguments().getSerializable("type");
        return type != null ? type : SessionTypeEnum.P2P;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(getContext());
        input = new EditText(getContext());
        input.setHint("说点什么");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(getContext());
        send.setText("发送");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        root.addView(bar);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMessageList();
    }

    private void send() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId(), sessionType(), text);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == 200) {
                    input.setText("");
                    refreshMessageList();
                } else if (getContext() != null) {
                    ToastHelper.showToast(getContext(), "发送失败：" + code);
                }
            }
        });
    }

    /** Shows the session's messages again, each as "name: text", and a tip as its remote extension's "content". */
    public void refreshMessageList() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        for (IMMessage m : NIMClient.getService(MsgService.class).queryMessageList(sessionId(), sessionType())) {
            Map<String, Object> tip = m.getRemoteExtension();
            if (tip != null && tip.get("content") != null) {
                adapter.add(String.valueOf(tip.get("content")));
                continue;
            }
            UserInfo from = NimUIKit.getUserInfoProvider().getUserInfo(m.getFromAccount());
            adapter.add((from != null ? from.getName() : m.getFromAccount()) + ": " + m.getContent());
        }
    }
}
