// Stand-in for the NetEase IM UI kit (not served by any registry): teams and members read from the IM stand-in.
package com.netease.nim.uikit.api.model.team;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Collections;
import java.util.List;

public class TeamProvider {

    /** The team, when the signed-in account is in it; else null. */
    public Team getTeamById(String teamId) {
        for (TeamMember m : NimStore.members(teamId)) {
            if (m.getAccount().equals(NIMClient.getCurrentAccount())) {
                return NimStore.team(teamId);
            }
        }
        return null;
    }

    public void fetchTeamById(final String teamId, final SimpleCallback<Team> callback) {
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<Team>>() {
            @Override
            public void onResult(int code, List<Team> teams, Throwable exception) {
                Team found = null;
                for (Team t : teams != null ? teams : Collections.<Team>emptyList()) {
                    if (t.getId().equals(teamId)) {
                        found = t;
                    }
                }
                callback.onResult(found != null, found, found != null ? 200 : 803);
            }
        });
    }

    public void fetchTeamMemberList(String teamId, final SimpleCallback<List<TeamMember>> callback) {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> result, Throwable exception) {
                callback.onResult(code == 200, result, code);
            }
        });
    }
}
