/*
 * Hosts a team chat. onCreate reads the team id from the "account" extra, finishes if it is empty,
 * registers team, member and contact observers, and adds a TeamMessageFragment. onResume loads the
 * team from the local cache or fetches it. updateTeamInfo then hands the team to the fragment,
 * stores it in team and sets the title. The observers are unregistered in onDestroy. Tapping the
 * title text opens FQQLActivity1 for the team, and a result carrying quitTeam true closes this
 * screen.
 */
package com.example.administrator.hlq.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.example.administrator.hlq.R;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.BaseActivity;
import com.example.administrator.hlq.view.TitleView;
import com.example.administrator.hlq.view.my.FQQLActivity1;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.session.fragment.TeamMessageFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.List;

/**
 * 群组
 */
public class Message8Activity extends BaseActivity implements View.OnClickListener {



    private TitleView titleView;
    private TextView textView;
    private TeamMessageFragment fragment;
    /**
     * Team id from the launching intent; every team lookup and the settings screen use it.
     */
    private String sessionId ;
    /**
     * Null until the first successful lookup; the click handler and the team-update observer
     * ignore events while it is null.
     */
    private Team team;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message_chat);
        BarUtils.setStatusBar2(this);


        titleView=findViewById(R.id.ti);
        textView=findViewById(R.id.qunl);
        textView.setOnClickListener(this);

        // An empty or missing id ends the activity before any observer is registered or any
        // fragment is added.
        sessionId = getIntent().getStringExtra("account");
        if (TextUtils.isEmpty(sessionId)) {
            Toast.makeText(getApplicationContext(), "请传递聊天的sessionId", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        Log.e("Message8Activity", "sessionId = " + sessionId);
        registerTeamUpdateObserver(true);
        // The fragment must exist before onResume runs, because updateTeamInfo and the observers
        // call into it directly.
        addFragment();
    }


    private void addFragment() {
        // Reuses the launching intent's extras, so the fragment also receives "account", plus
        // "type" set to the team session type.
        Bundle extras = getIntent().getExtras();
        // 添加fragment
        extras.putSerializable("type", SessionTypeEnum.Team);
        fragment = new TeamMessageFragment();
        fragment.setArguments(extras);
        fragment.setContainerId(R.id.message_fragment_container);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.message_fragment_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.qunl:
                // The settings screen needs the team name, so taps before the team has loaded do
                // nothing.
                if (team == null) {
                    break;
                }
                Intent intent=new Intent(Message8Activity.this,FQQLActivity1.class);
                intent.putExtra("account",sessionId);
                intent.putExtra("teamname",team.getName());
                // Request code 1111 is not checked in onActivityResult; only the quitTeam extra of
                // the result matters.
                startActivityForResult(intent,1111);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        requestTeamInfo();
    }

    /**
     * 请求群基本信息
     */
    private void requestTeamInfo() {
        // 请求群基本信息
        Team t = NimUIKit.getTeamProvider().getTeamById(sessionId);
        // A cached team is used directly. Otherwise fetchTeamById asks for it, and any failure,
        // including a null result, ends the activity through onRequestTeamInfoFailed.
        if (t != null) {
            updateTeamInfo(t);
        } else {
            NimUIKit.getTeamProvider().fetchTeamById(sessionId, new SimpleCallback<Team>() {
                @Override
                public void onResult(boolean success, Team result, int code) {
                    if (success && result != null) {
                        updateTeamInfo(result);
                    } else {
                        onRequestTeamInfoFailed();
                    }
                }
            });
        }
    }


    private void onRequestTeamInfoFailed() {
        Toast.makeText(getApplicationContext(), "获取群组信息失败!", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void registerTeamUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataChangedObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
    }
    TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            // Updates are ignored until the team is first loaded, and only the entry whose id
            // matches the current team is applied.
            if (team == null) {
                return;
            }

            for (Team t : teams) {
                if (t.getId().equals(team.getId())) {
                    updateTeamInfo(t);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team == null) {
                return;
            }

            // The removed team's object is still passed to updateTeamInfo, so the fragment and
            // title show its final state.
            if (Message8Activity.this.team != null && team.getId().equals(Message8Activity.this.team.getId())) {
                updateTeamInfo(team);
            }
        }
    };

    TeamMemberDataChangedObserver teamMemberDataChangedObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            // Member updates only redraw the messages; member removals are ignored.
            fragment.refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {

        }
    };

    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            // Every friend or blacklist change redraws the message list.
            fragment.refreshMessageList();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            fragment.refreshMessageList();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            fragment.refreshMessageList();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            fragment.refreshMessageList();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerTeamUpdateObserver(false);
    }
    private void updateTeamInfo(Team team) {
        if (team == null) {
            return;
        }
        fragment.setTeam(team);
        this.team = team;
        // Names longer than seven characters are cut to their first seven plus "...". For example,
        // a ten-character name with 5 members shows as its first seven characters followed by
        // "...(5人)". Shorter names appear whole before the count.
        if(this.team.getName().length()>7){
        titleView.setTitle(this.team.getName().substring(0,7)+"...("+this.team.getMemberCount()+"人)");
        }else{
            titleView.setTitle(this.team.getName()+"("+this.team.getMemberCount()+"人)");
        }

    }
        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);

            // A quitTeam result finishes the activity, but the result is still forwarded to the
            // fragment below.
            if (resultCode == RESULT_OK && data != null && data.hasExtra("quitTeam")
                    && data.getBooleanExtra("quitTeam", false)) {
                finish();
            }
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }

        }
}
