/*
 * Shows the settings screen for one team chat, whose id arrives as the "account" extra, and lets
 * the user change its notification mode, pin the conversation, open member or management screens,
 * and leave or dismiss the team. onCreate reads the cached recent contact and team, asks the team
 * provider for members, and registers team, member and user-info observers that onDestroy removes
 * again. Replies arrive on callbacks that update shared fields (team, members, memberAccounts,
 * isSelfAdmin, flag1, flag2) and the views. isSelfAdmin decides whether quitTeam dismisses or
 * quits. It is set from the creator in updateTeamInfo and from the owner type in the member-list
 * callback, so the later callback wins.
 */
package com.example.administrator.hlq.view.my;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.adapter.GridGroupFriendAdapter;
import com.example.administrator.hlq.bean.Url;
import com.example.administrator.hlq.bean.UserInfoBean;
import com.example.administrator.hlq.contact.MainActivityTxl;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.TitleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.CommonUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FQQLActivity1 extends Activity implements View.OnClickListener {
    private TextView tvTteamName;
    private Team team;
    /**
     * Kept in step with memberAccounts: addTeamMembers rebuilds both in sorted order, and
     * removeMember drops an account from both.
     */
    private List<TeamMember> members;
    private List<String> memberAccounts;
    /**
     * Chooses between dismissTeam and quitTeam and is handed to the grid adapter; several
     * callbacks reset and recompute it.
     */
    boolean isSelfAdmin = false;
    private String creator;
    /**
     * Bit passed to CommonUtil to mark the team's recent contact as pinned; messgeTop adds or
     * removes it.
     */
    public static final long RECENT_TAG_STICKY = 1;
    private RecentContact mRecentContact;
    GridView gridView;
    private List<UserInfoBean> beans = new ArrayList<>();
    private Button delBt;
    private RelativeLayout manageLayout;
    String sessionId;
    /**
     * True while the team's notify type is All; tv_hdn clicks use it to pick the next mode.
     */
    private boolean flag1;//免打扰
    private TextView tvhdn;
    /**
     * Mirrors whether the recent contact carries RECENT_TAG_STICKY; it is flipped on click before
     * messgeTop changes the tag.
     */
    private boolean flag2;//消息置顶
    private TextView tvhdy;
    Drawable img_off;
    Drawable img_on;
    private TextView tvte;
    private TitleView titleView;
    private UserInfoBean userInfoBean;
    private UserInfoObserver userInfoObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.news_view_ltxx_exit);
        initView();
        titleView = findViewById(R.id.ra);

        // Names longer than 7 characters are cut for both title views, e.g. "ABCDEFGHIJ" (10
        // chars) becomes "ABCDEFG...".
        if (getIntent().getStringExtra("teamname").length() > 7) {
            titleView.setTitle(getIntent().getStringExtra("teamname").substring(0, 7) + "...");
            tvTteamName.setText(getIntent().getStringExtra("teamname").substring(0, 7) + "...");
        } else {
            titleView.setTitle(getIntent().getStringExtra("teamname"));
            tvTteamName.setText(getIntent().getStringExtra("teamname"));
        }
        Resources res = getResources();
        img_off = res.getDrawable(R.mipmap.news_hdy);
        img_on = res.getDrawable(R.mipmap.news_hdn);
        sessionId = getIntent().getStringExtra("account");
        members = new ArrayList<>();
        memberAccounts = new ArrayList<>();
        // The recent-contact lookup returns the contact directly; when it is null the pin button
        // keeps its layout background and flag2 stays false.
        mRecentContact = NIMClient.getService(MsgService.class).queryRecentContact(sessionId, SessionTypeEnum.Team);
        if (mRecentContact != null) {
            if (CommonUtil.isTagSet(mRecentContact, RECENT_TAG_STICKY)) {
                tvhdy.setBackgroundDrawable(img_off);
                flag2 = true;
            } else {
                tvhdy.setBackgroundDrawable(img_on);
                flag2 = false;
            }
        }
        // Team info comes first so the creator check and notify state are set before the member
        // callback may overwrite isSelfAdmin.
        loadTeamInfo();
        requestMembers();
        registerObservers(true);// 注册群资料变动监听,注册群成员数据监听

    }

    /**
     * Binds the views and routes every click to onClick; it must run before onCreate touches
     * tvTteamName or tvhdy.
     */
    private void initView() {
        tvTteamName = findViewById(R.id.tv_team_name);
        gridView = findViewById(R.id.gridview);
        delBt = findViewById(R.id.delBt);
        delBt.setOnClickListener(this);
        manageLayout = findViewById(R.id.ra2);
        tvte = findViewById(R.id.tvte);
        tvte.setOnClickListener(this);
        manageLayout.setOnClickListener(this);
        tvhdn = findViewById(R.id.tv_hdn);
        tvhdy = findViewById(R.id.tv_hdy);
        tvhdy.setOnClickListener(this);
        tvhdn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvte:
                Intent intent = new Intent(FQQLActivity1.this, FQQL2Activity1.class);
                intent.putExtra("sessionId", sessionId);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_hdn:
                // The mode is only requested here; flag1 and the icon change in setDisturb's
                // success callback, so a failed request leaves both as they were.
                if (flag1) {// 当前接收全部消息，设为免打扰
                    setDisturb(TeamMessageNotifyTypeEnum.Mute);
                } else {// 当前免打扰，恢复全部消息提醒
                    setDisturb(TeamMessageNotifyTypeEnum.All);
                }
                break;
            case R.id.tv_hdy:
                // The flag and icon change right away, then messgeTop flips the stored tag. The
                // two stay matched only because onCreate set flag2 from that tag.
                if (flag2) {//取消消息置顶
                    flag2 = false;
                    tvhdy.setBackgroundDrawable(img_on);
                } else {//消息置顶
                    flag2 = true;
                    tvhdy.setBackgroundDrawable(img_off);
                }
                messgeTop();
                break;
            case R.id.ra2:
                Intent intent2 = new Intent(this, FQQL1Activity1.class);
                intent2.putExtra("sessionId", sessionId);
                startActivity(intent2);
                break;
            case R.id.delBt:
                quitTeam();
                break;
        }
    }

    /**
     * 设置群消息提醒
     */
    private void setDisturb(TeamMessageNotifyTypeEnum tmnte) {
        NIMClient.getService(TeamService.class).muteTeam(sessionId, tmnte).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

                // Flipping rather than reading tmnte works because onClick always asks for the
                // opposite of the current flag1.
                flag1 = !flag1;
                if (flag1) {
                    tvhdn.setBackgroundDrawable(img_on);
                } else {
                    tvhdn.setBackgroundDrawable(img_off);
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销注册时添加的观察者
        registerObservers(false);
    }

    /**
     * 加载群信息
     */
    private void loadTeamInfo() {
        // Uses the provider's cached team when present. Otherwise it fetches asynchronously, and a
        // failed or empty fetch closes the screen through onGetTeamInfoFailed.
        team = NimUIKit.getTeamProvider().getTeamById(sessionId);
        if (team != null) {
            updateTeamInfo(team);
        } else {
            // 请求群基本信息
            NimUIKit.getTeamProvider().fetchTeamById(sessionId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        onGetTeamInfoFailed();
                    }
                }
            });
        }
    }

    TeamMemberDataChangedObserver teamMemberObserver = new TeamMemberDataChangedObserver() {

        @Override
        public void onUpdateTeamMember(List<TeamMember> m) {
            // Each changed member replaces the entry with the same account. The inner break stops
            // the loop right after the set call, and accounts not already listed are not added
            // here.
            for (TeamMember member : m) {
                for (TeamMember item : members) {
                    if (member.getAccount().equals(item.getAccount())) {
                        members.set(members.indexOf(item), member);
                        break;
                    }
                }
            }
            // The grid is rebuilt from a fresh server query rather than from the changed list.
            getTeamUserInfo(m, false);

        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> m) {
            for (TeamMember member : m) {
                removeMember(member.getAccount());
            }
        }
    };
    /**
     * 群资料变动、群被移除或者退出群后的观察者
     */
    TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {

        @Override
        public void onUpdateTeams(List<Team> teams) {
            for (Team t : teams) {
                // Only the team shown on this screen is applied; other teams in the batch are
                // ignored.
                if (t.getId().equals(sessionId)) {
                    updateTeamInfo(t);
                    updateTeamMemberDataSource();
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team t) {
            if (t.getId().equals(sessionId)) {
                // Finishing here closes the settings screen once this team is dismissed or left.
                team = t;
                finish();
            }
        }
    };

    /**
     * 更新群信息 群成员数
     * 自己是不是群创建者
     */
    private void updateTeamInfo(Team t) {
        team = t;
        // A null team toasts and closes the screen, the same outcome as a failed fetch.
        if (t == null) {
            ToastHelper.showToast(this, getString(R.string.team_not_exist));
            finish();
            return;
        }
        creator = team.getCreator();//群的创建者
        // The management entry is shown only to the creator. Example: if creator "hlq_1" equals
        // the logged-in account, isSelfAdmin becomes true and ra2 is visible.
        if (creator.equals(NimUIKit.getAccount())) {//自己是不是群创建者
            isSelfAdmin = true;
            manageLayout.setVisibility(View.VISIBLE);
        } else {
            isSelfAdmin = false;
            manageLayout.setVisibility(View.GONE);
        }

        // The Activity title shows the name with the member count in full-width parentheses, e.g.
        // "Team（12）".
        setTitle(team.getName() + "（" + team.getMemberCount() + "）");
        // Any mode other than All, such as Mute, counts as off for flag1 and the tv_hdn icon.
        if (team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.All) {
            flag1 = true;
            tvhdn.setBackgroundDrawable(img_on);
        } else {
            tvhdn.setBackgroundDrawable(img_off);
            flag1 = false;
        }
    }

    /**
     * 获取群信息失败
     */
    private void onGetTeamInfoFailed() {
        ToastHelper.showToast(this, getString(R.string.team_not_exist));
        finish();
    }

    /**
     * 群成员数据源
     */
    private void requestMembers() {
        NimUIKit.getTeamProvider().fetchTeamMemberList(sessionId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                // Failed, null or empty member results are dropped, so the grid keeps its earlier
                // content.
                if (success && result != null && !result.isEmpty()) {
                    updateTeamMember(result);
                }
            }
        });
    }

    /**
     * An empty list returns early. Any other list triggers a server query that replaces the grid.
     */
    private void updateTeamMember(List<TeamMember> members) {
        if (members != null && members.isEmpty()) {
            return;
        }
        getTeamUserInfo(members, true);
    }

    /**
     * Gson target for the phone lookup reply, read as {code, msg, data: {user_id}}; only
     * data.user_id is used.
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

    /**
     * 更新群成员数据源
     */
    private void addTeamMembers(List<TeamMember> m, boolean sort) {
        // Merges members into the parallel lists. sort=true clears both first, so the result
        // replaces the lists instead of extending them.
        if (m == null || m.isEmpty()) {
            return;
        }

        isSelfAdmin = false;

        if (sort) {
            members.clear();
            memberAccounts.clear();
        }

        if (members.isEmpty()) {
            members.addAll(m);
        } else {
            for (TeamMember member : m) {
                // Skips accounts already listed so a repeated member is not added twice.
                if (memberAccounts.contains(member.getAccount())) {
                    continue;
                }
                members.add(member);
            }
        }
        // After sorting with TeamHelper's comparator, memberAccounts is rebuilt so both lists keep
        // the same order.
        Collections.sort(members, TeamHelper.teamMemberComparator);
        memberAccounts.clear();
        for (TeamMember t : members) {
            if (t == null) {
                continue;
            }
            if (t.getAccount().equals(NimUIKit.getAccount())) {
                // isSelfAdmin becomes true only when the logged-in account appears with type
                // Owner; null entries are skipped.
                if (t.getType() == TeamMemberType.Owner) {
                    isSelfAdmin = true;
                    creator = NimUIKit.getAccount();
                }
            }
            memberAccounts.add(t.getAccount());
        }
        updateTeamMemberDataSource();
    }


    private void updateTeamMemberDataSource() {

    }

    /**
     * 查询群成员列表并刷新成员网格
     */
    private void getTeamUserInfo(List<TeamMember> members, boolean sort) {

        // The grid is built from the server's current member list for sessionId; the members and
        // sort arguments do not affect it.
        NIMClient.getService(TeamService.class).queryMemberList(sessionId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int i, List<TeamMember> teamMembers, Throwable throwable) {
                // Reset before scanning so a user who is no longer owner gets false. A null list
                // returns early, leaving it false and the grid unchanged.
                isSelfAdmin = false;
                if (teamMembers == null) {
                    return;
                }
                for (TeamMember teamMember : teamMembers) {
                    switch (teamMember.getType()) {
                        case Owner:
                            //群主
                            if (teamMember.getAccount().equals(NimUIKit.getAccount())) {
                                isSelfAdmin = true;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Built only after the owner scan, so the adapter receives the final isSelfAdmin
                // value.
                GridGroupFriendAdapter adapter = new GridGroupFriendAdapter(FQQLActivity1.this, teamMembers, isSelfAdmin);
                gridView.setAdapter(adapter);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                                        // Positions are read against the member count. With
                                                        // 5 members, cells 0 to 4 open a member profile, 5
                                                        // opens MainActivityTxl to add people, and 6 opens
                                                        // FQQL4Activity1 to remove them. Both action paths
                                                        // close this screen.
                                                        if (i == teamMembers.size()) {
                                                            //加人操作
                                                            Intent intent = new Intent(getApplicationContext(), MainActivityTxl.class);
                                                            intent.putExtra("tag", "tag");
                                                            intent.putExtra("teamid", sessionId);
                                                            startActivity(intent);
                                                            FQQLActivity1.this.finish();
                                                        } else if (i == teamMembers.size() + 1) {//删人操作
                                                            Intent intent = new Intent(getApplicationContext(), FQQL4Activity1.class);
                                                            intent.putExtra("teamid", sessionId);
                                                            startActivity(intent);
                                                            FQQLActivity1.this.finish();
                                                        } else {
                                                            // replace removes every "hlq_" in the account, e.g.
                                                            // "hlq_13800" becomes "13800", which is then posted
                                                            // as the phone value.
                                                            String uid = teamMembers.get(i).getAccount().replace("hlq_", "");
                                                            getId(uid);

                                                        }
                                                    }
                                                }
                );

            }
        });


    }

    /**
     * @param uid 去掉 "hlq_" 前缀的账号，作为 phone 参数提交
     */
    final void getId(String uid) {
        // Posts the phone to the info/phone_get_id endpoint and opens PSxx with the returned
        // user_id. HTTP errors reach onError, which does nothing.
        OkGo.<String>post(Url.getUrl() + "info/phone_get_id").params("phone", uid).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Bad JSON or a missing data object throws inside this try, so the user sees a
                    // toast instead of a crash.
                    UserBean userBeanzj = new Gson().fromJson(response.body(), UserBean.class);
                    Intent i = new Intent(FQQLActivity1.this, PSxx.class);
                    i.putExtra("uid", userBeanzj.getData().getUser_id());
                    startActivity(i);
                } catch (Exception e) {
                    Toast.makeText(FQQLActivity1.this, "未知错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * 注册群资料变动监听,注册群成员数据监听
     */
    private void registerObservers(boolean register) {
        // Passing true registers and false unregisters; onCreate and onDestroy call this once each
        // with matching arguments.
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        registerUserInfoChangedObserver(register);
    }

    private void registerUserInfoChangedObserver(boolean register) {
        if (register) {
            // The observer is created only once, so the instance unregistered in onDestroy is the
            // one registered here.
            if (userInfoObserver == null) {
                userInfoObserver = new UserInfoObserver() {
                    @Override
                    public void onUserInfoChanged(List<String> accounts) {
                    }
                };
            }
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
        } else {
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        }
    }

    /**
     * 群消息提醒设置
     */
    private void teamNotifySetting(TeamMessageNotifyTypeEnum n) {

        // Sends a notify mode for this team without updating flag1 or the icon. Only an exception
        // is logged.
        NIMClient.getService(TeamService.class).muteTeam(sessionId, n).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
            }
        });
    }

    /**
     * 删除群成员
     */
    private void removeMember(String account) {
        if (TextUtils.isEmpty(account)) {
            return;
        }

        // The account is removed from memberAccounts first, then the first matching member entry
        // is removed.
        memberAccounts.remove(account);
        for (TeamMember member : members) {
            if (member.getAccount().equals(account)) {
                members.remove(member);
                // The break must follow the removal; continuing the for-each after changing the
                // list would throw ConcurrentModificationException.
                break;
            }
        }

        // The count comes from the team object, not from the members list, so it reflects whatever
        // team last reported.
        setTitle(team.getName() + "（" + team.getMemberCount() + "）");

    }

    /**
     * 退群操作
     */
    private void quitTeam() {

        // The choice depends on isSelfAdmin at click time. Both success paths return RESULT_OK
        // with quitTeam=true and finish. A failed quit shows only the numeric error code.
        if (isSelfAdmin) {//如果是群主则解散群
            NIMClient.getService(TeamService.class).dismissTeam(sessionId).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    ToastHelper.showToast(getApplicationContext(), R.string.dismiss_team_success);
                    setResult(Activity.RESULT_OK, new Intent().putExtra("quitTeam", true));
                    finish();
                }

                @Override
                public void onFailed(int code) {
                    ToastHelper.showToast(getApplicationContext(), R.string.dismiss_team_failed);
                }

                @Override
                public void onException(Throwable exception) {
                    exception.printStackTrace();
                }
            });
        } else {
            NIMClient.getService(TeamService.class).quitTeam(sessionId).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    ToastHelper.showToast(getApplicationContext(), R.string.quit_team_success);
                    setResult(Activity.RESULT_OK, new Intent().putExtra("quitTeam", true));
                    finish();
                }

                @Override
                public void onFailed(int code) {
                    ToastHelper.showToast(getApplicationContext(), code + "");
                }

                @Override
                public void onException(Throwable exception) {
                    exception.printStackTrace();
                }
            });
        }
    }

    /**
     * Toggles the pin tag on the team's recent contact and saves it with updateRecent. The contact
     * is looked up again if onCreate found none.
     */
    private void messgeTop() {
        if (mRecentContact == null) {
            mRecentContact = NIMClient.getService(MsgService.class).queryRecentContact(sessionId, SessionTypeEnum.Team);
        }
        // Without a recent contact there is nothing to pin, so the optimistic flip from onClick is
        // undone.
        if (mRecentContact == null) {
            flag2 = false;
            tvhdy.setBackgroundDrawable(img_on);
            return;
        }

        // The stored tag, not flag2, decides whether the tag is added or removed.
        if (CommonUtil.isTagSet(mRecentContact, RECENT_TAG_STICKY)) {
            CommonUtil.removeTag(mRecentContact, RECENT_TAG_STICKY);
        } else {
            CommonUtil.addTag(mRecentContact, RECENT_TAG_STICKY);
        }

        NIMClient.getService(MsgService.class).updateRecent(mRecentContact);
    }

}
