/*
 * Shows the user's team list: every time the screen is created or restarted, it asks the NIM
 * TeamService for the teams asynchronously and, when they arrive, gives them to a TeamListAdapter
 * on the ListView. It keeps the last result in a public field for the item click listener.
 */
package com.example.administrator.hlq;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.administrator.hlq.adapter.TeamListAdapter;
import com.example.administrator.hlq.utils.BarUtils;
import com.example.administrator.hlq.view.TitleView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;
import java.util.List;

public class MyQLActivity extends AppCompatActivity {
    private TitleView titleView ;
    /**
     * Replaced by each query result, so it holds the teams currently shown in the list.
     */
    public List<Team> list = new ArrayList<>() ;
    private ListView teamlist ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBar(this);
        setContentView(R.layout.fragment_message_chatall);


        titleView = findViewById(R.id.ra);
        titleView.setTitle("我的群聊");
        teamlist = findViewById(R.id.team_list) ;
        getTeam() ;
    }



    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another screen queries again, so teams joined or left in the meantime
        // show up.
        getTeam();
    }

    private void getTeam(){
        NIMClient.getService(TeamService.class).queryTeamList()
                .setCallback(new RequestCallbackWrapper<List<Team>>() {
                    @Override
                    public void onResult(int code, List<Team> result, Throwable exception) {
                        // Runs later, on the callback, so the list stays empty until the first
                        // query answers.
                        TeamListAdapter adapter = new TeamListAdapter(MyQLActivity.this,result);
                        teamlist.setAdapter(adapter);
                        list = result ;
                    }
                });
        // Set at once, before the query answers; each call attaches a new listener that is given
        // this activity.
        teamlist.setOnItemClickListener(new TeamItemClickListener(this));

    }
}
