/*
 * Shows the details screen for a one-to-one chat, whose account comes from the "account" extra,
 * and lets the user pin the chat, switch its message alerts, open a group-creation screen or open
 * the contact's profile. onCreate builds the views through initView, then reads the pin tag from
 * the recent-contact record and the alert setting from the friend service to set flag2 and flag1
 * and the matching images. onClick flips these through messgeTop and messageNotifySetting, which
 * write the change back to the NIM SDK. Tapping the avatar posts part of the account to the server
 * and opens a profile with the user id it returns.
 */
package com.example.administrator.hlq.view.message;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.administrator.hlq.R;
import com.example.administrator.hlq.bean.TagMeg;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.utils.ViewClickAop;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.my.FQQL2Activity1;
import com.example.administrator.hlq.view.my.PSxx;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NIMSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each clickable view registers this activity as its listener, so onClick routes every tap by view
 * id.
 */
public class GRLTXXActivity extends Activity implements View.OnClickListener {
    private TitleView titleView;
    private RelativeLayout ra5;
    private ImageView head;
    private TextView tvName;
    private TextView tvhdn;
    private TextView tvhdy;
    private String sessionId;
    Drawable img_off;//选中状态的图片
    Drawable  img_on;//未选中状态的图片
    /**
     * true when alerts for this contact are off, which is the state shown with img_off.
     */
    private boolean flag1;//消息提醒
    /**
     * true when the chat carries the sticky tag, also shown with img_off.
     */
    private boolean flag2;//消息置顶
    /**
     * Bit checked, added and removed on the recent contact's tag to mark the chat as pinned.
     */
    public static final long RECENT_TAG_STICKY = 1;
    private SharedPreferences mSp;
    private SharedPreferences.Editor mEdit;
    private RecentContact mRecentContact;
    private TagMeg tagMeg = TagMeg.getTag();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);//沉浸式
        setContentView(R.layout.news_view_ltxx_grexit);
        titleView = findViewById(R.id.ra);
        titleView.setTitle("聊天详情");
        // initView runs before the images are loaded and the flags set, because tvhdy and tvhdn
        // must already be found by then.
        initView();
        Resources resource = this.getResources();
        img_off = resource.getDrawable(R.mipmap.news_hdy);
        img_on = resource.getDrawable(R.mipmap.news_hdn);
        sessionId = getIntent().getStringExtra("account");
        // A null result means there is no recent session yet; flag2 then stays false and tvhdy
        // keeps its layout background.
        mRecentContact = NIMClient.getService(MsgService.class).queryRecentContact(sessionId , SessionTypeEnum.P2P);
        if (mRecentContact!=null){
            boolean set = CommonUtil.isTagSet(mRecentContact, RECENT_TAG_STICKY);
            if (set){
                tvhdy.setBackgroundDrawable(img_off);
                flag2 = true;
            }else{
                tvhdy.setBackgroundDrawable(img_on);
                flag2 = false;
            }
        }
        try{
            // The contact's own notify setting picks the image and flag1, and any exception here
            // is dropped.
            if (!NIMClient.getService(FriendService.class).isNeedMessageNotify(sessionId)){
                tvhdn.setBackgroundDrawable(img_off);
                flag1 = true;
            }else{
                tvhdn.setBackgroundDrawable(img_on);
                flag1 = false;
            }
        }catch (Exception e){
        }
    }
    private void initView() {
        head = findViewById(R.id.iv_head);
        head.setOnClickListener(this);
        // initView reads the account itself because it runs before onCreate assigns sessionId.
        sessionId = getIntent().getStringExtra("account");
        UserInfo userInfo = NIMSDK.getUserService().getUserInfo(sessionId);
        // The avatar comes from the SDK's user info for this account, and the displayed name comes
        // from the "name" extra.
        Glide.with(this).load(userInfo.getAvatar())
                .into(head);
        tvName = findViewById(R.id.tv_name);
        tvName.setText(getIntent().getStringExtra("name"));
        ra5 = findViewById(R.id.ra5);
        ra5.setOnClickListener(this);
        tvhdn = findViewById(R.id.tv_hdn);
        tvhdy = findViewById(R.id.tv_hdy);
        tvhdy.setOnClickListener(this);
        tvhdn.setOnClickListener(this);
    }
    @ViewClickAop.insert
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_hdy:
                // Without a session there is nothing to pin, and the image stays.
                if (mRecentContact == null && NIMClient.getService(MsgService.class).queryRecentContact(sessionId, SessionTypeEnum.P2P) == null) {
                    break;
                }
                // messgeTop toggles the tag from its own current state, not from flag2; flag2 only
                // decides which image is shown next.
                if (flag2){
                    messgeTop();
                    tvhdy.setBackgroundDrawable(img_on);
                    flag2 = false;
                }else {
                    messgeTop();
                    tvhdy.setBackgroundDrawable(img_off);
                    flag2 = true;
                }

                break;
            case R.id.tv_hdn:
                // The image changes at once, but flag1 changes only in the success callback, so
                // after a failed request the next tap sends the same setting again.
                if (flag1){
                    messageNotifySetting(true);
                    tvhdn.setBackgroundDrawable(img_on);
                    tagMeg.setA(0);
                }else {
                    messageNotifySetting(false);
                    tvhdn.setBackgroundDrawable(img_off);
                    tagMeg.setA(1);
                }
                break;
            case R.id.ra5:
                Intent intent = new Intent(this, FQQL2Activity1.class);
                // The empty-string prefix turns sessionId into a string, so a null account is sent
                // as the text "null".
                intent.putExtra("sessionId",""+sessionId);
                intent.putExtra("type",getIntent().getStringExtra("type"));
                startActivity(intent);

                break;
            case R.id.iv_head:
                // 账号去掉前4位后即为手机号
                String substring = sessionId.substring(4, sessionId.length());
                // For example, an account "abcd12345" gives "12345", which getId posts as the
                // phone parameter.
                getId(substring);

                break;
        }
    }

    // 创建讨论组
    private void createTeam(List<String> members, String teamName) {

        if (members == null || members.isEmpty()) {
          ToastHelper.showToast(getApplicationContext(), "请选择至少一个联系人！");
            return;
        }

        DialogMaker.showProgressDialog(this, "创建" + teamName);

        HashMap<TeamFieldEnum, Serializable> fields = new HashMap<>();
        // Only the name field is set; the team is created as a normal team with the given members.
        fields.put(TeamFieldEnum.Name, teamName);

        NIMClient.getService(TeamService.class).createTeam(fields, TeamTypeEnum.Normal, "", members).setCallback(new RequestCallback<CreateTeamResult>() {
            @Override
            public void onSuccess(CreateTeamResult result) {
                DialogMaker.dismissProgressDialog();
                ArrayList<String> failedInviteAccounts = result.getFailedInviteAccounts();
                // A non-empty list of accounts that could not be invited is handed to TeamHelper
                // instead of the success toast, yet the chat with the new team still opens.
                if (failedInviteAccounts != null && !failedInviteAccounts.isEmpty()) {
                    // 用户数已达上限
                    TeamHelper.onMemberTeamNumOverrun(failedInviteAccounts, getApplicationContext());
                } else {
                    // 创建成功
                    ToastHelper.showToast(getApplicationContext(), R.string.create_team_success);
                }
                // 跳转到讨论组聊天界面
                Intent intent2 = new Intent(getApplicationContext(),Message8Activity.class);
                intent2.putExtra("account",result.getTeam().getId());
                startActivity(intent2);
                finish();

            }

            @Override
            public void onFailed(int code) {
                DialogMaker.dismissProgressDialog();
                // Code 801 gets the specific member-limit message; any other code gets the generic
                // failure string.
                if (code == 801) {
                   ToastHelper.showToast(getApplicationContext(), "邀请失败，成员人数上限为200人");
                } else {
                    ToastHelper.showToast(getApplicationContext(), R.string.create_team_failed);
                }
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToast(getApplicationContext(), "创建失败");
            }
        });

    }
    //消息通知选则
    private void messageNotifySetting(final boolean on) {
        NIMClient.getService(FriendService.class).setMessageNotify(sessionId, on).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // flag1 为 true 表示已关闭消息提醒
                if (on){
                    flag1 = false;
                }else {
                    flag1 = true;
                }
            }

            @Override
            public void onFailed(int code) {
                // 408 shows the network-unavailable string; other codes are shown raw after "on
                // failed:".
                if (code == 408) {
                    ToastHelper.showToast(getApplicationContext(), R.string.network_is_not_available);
                } else {
                    ToastHelper.showToast(getApplicationContext(), "on failed:" + code);
                }
            }

            @Override
            public void onException(Throwable exception) {
                // An exception only prints the stack trace, leaving flag1 and the already changed
                // image as they were.
                exception.printStackTrace();
            }
        });
    }
    //消息置顶的方法
    private void messgeTop() {
        // The contact is fetched again if it was missing at start, so a session begun after
        // onCreate can still be pinned.
        if (mRecentContact == null) {
            mRecentContact = NIMClient.getService(MsgService.class).queryRecentContact(sessionId, SessionTypeEnum.P2P);
            if (mRecentContact == null) {
                return;
            }
        }
        if (CommonUtil.isTagSet(mRecentContact, RECENT_TAG_STICKY)) {
            CommonUtil.removeTag(mRecentContact, RECENT_TAG_STICKY);
        } else {
            CommonUtil.addTag(mRecentContact, RECENT_TAG_STICKY);
        }

        // The tag change is made on the local object only; updateRecent hands it to the SDK so the
        // recent list sees the new pin state.
        NIMClient.getService(MsgService.class).updateRecent(mRecentContact);
    }
    private void getId(String phone){
        // Posts the phone to the "info/phone_get_id" endpoint under the base from Url.getUrl() and
        // expects JSON that maps to UserBean.
        OkGo.<String>post(Url.getUrl()+"info/phone_get_id").params(new HttpParams("phone",phone))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Any parse failure, or a null data or user id, is caught here and shows
                        // one generic toast instead of opening the profile.
                        try{
                            String body = response.body();
                            Gson gson = new Gson();
                            UserBean userBean = gson.fromJson(body, UserBean.class);
                            Intent intent = new Intent(GRLTXXActivity.this, PSxx.class);
                            // PSxx receives the server's user id under "uid".
                            intent.putExtra("uid",userBean.getData().getUser_id());
                            startActivity(intent);
                        }catch (Exception e){
                            Toast.makeText(getApplicationContext(), "未知错误", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {

                    }
                });
    }

    /**
     * Gson fills code, msg and data by their field names, so these names must match the keys in
     * the response JSON.
     */
    private class UserBean {

        private String code;
        private String msg;
        private DataBean data;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Holds only user_id from the response's "data" object; other keys there are ignored by
         * Gson.
         */
        private class DataBean {

            private String user_id;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
