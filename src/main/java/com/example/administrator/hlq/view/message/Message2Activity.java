package com.example.administrator.hlq.view.message;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One-to-one chat with the account in the extra "account" ("hlq_" + phone): the messages sent to
 * it in this app session, and a box to send another.
 */
public class Message2Activity extends BaseActivity {
    private static final Map<String, List<String>> SENT = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.message2_activity);
        String account = getIntent().getStringExtra("account");
        ((TitleView) findViewById(R.id.ra)).setTitle(account.substring(4));
        List<String> messages = SENT.computeIfAbsent(account, k -> new ArrayList<>());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, messages);
        ((ListView) findViewById(R.id.msgListView)).setAdapter(adapter);
        EditText input = findViewById(R.id.et_msg);
        findViewById(R.id.send).setOnClickListener(v -> {
            if (input.getText().length() > 0) {
                messages.add(input.getText().toString());
                input.setText("");
                adapter.notifyDataSetChanged();
            }
        });
    }
}
