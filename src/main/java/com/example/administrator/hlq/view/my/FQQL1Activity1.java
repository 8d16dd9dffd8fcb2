/*
 * Renames a NIM team. The team id comes from the "sessionId" extra, and the submit button sends
 * the entered name to TeamService.updateTeam. When the asynchronous callback succeeds, it opens
 * Message8Activity for that team and finishes. When it fails or throws, it only shows a toast and
 * the screen stays open.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.message.Message8Activity;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

/**
 * 修改群名字界面
 */

public class FQQL1Activity1 extends Activity implements View.OnClickListener {
    private TextView backTv, submit;//返回按钮
    private EditText etTeanName;
    private String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.news_view_xgqm);
        backTv = findViewById(R.id.tvb);
        backTv.setOnClickListener(this);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(this);
        etTeanName = findViewById(R.id.et_tean_name);
        // Read once here and used both as the team id for the update and as the "account" passed
        // on afterwards.
        sessionId = getIntent().getStringExtra("sessionId");
    }

    @Override
    public void onClick(View view) {
        // tvb only closes the screen, and submit validates before updating.
        switch (view.getId()) {
            case R.id.tvb:
                finish();
                break;
            case R.id.submit:
                // Only an empty string is rejected; a name of spaces is sent as typed.
                if (!TextUtils.isEmpty(etTeanName.getText().toString()))
                    updateTeamName(etTeanName.getText().toString());
                else
                    ToastHelper.showToast(this.getApplicationContext(), "请输入群名");
                break;

        }


    }

    private void updateTeamName(String name) {

        // The callback runs asynchronously after the request, which is why the toasts use the
        // application context.
        NIMClient.getService(TeamService.class).updateTeam(sessionId, TeamFieldEnum.Name, name)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        ToastHelper.showToast(getApplicationContext(), R.string.update_success);
                        // The team's message screen is opened with the team id as "account", and
                        // this screen finishes so it is not left behind.
                        Intent intent = new Intent(FQQL1Activity1.this, Message8Activity.class);
                        intent.putExtra("account", "" + sessionId);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        // The code maps 802 to the no-permission message. Any other code is put
                        // into update_failed, so a code of 500 shows that text with 500 filled in.
                        if (code == 802) {
                            ToastHelper.showToast(getApplicationContext(), R.string.no_permission);
                        } else {
                            ToastHelper.showToast(getApplicationContext(), String.format(getString(R.string.update_failed), code));
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // An exception prints its stack trace and shows a generic failure toast.
                        exception.printStackTrace();
                        ToastHelper.showToast(getApplicationContext(), "修改失败");
                    }
                });
    }
}
