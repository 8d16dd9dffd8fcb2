// Stand-in for the NetEase IM SDK (not served by any registry): team calls, carried out on NimStore for the signed-in account.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TeamService {

    public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                         String postscript, List<String> members) {
        return NimStore.createTeam(fields, type, members);
    }

    public InvocationFuture<List<Team>> queryTeamList() {
        return NimStore.queryTeamList();
    }

    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        return NimStore.queryMemberList(teamId);
    }

    public InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts) {
        return NimStore.addMembers(teamId, accounts);
    }

    public InvocationFuture<Void> removeMember(String teamId, String account) {
        return NimStore.removeMember(teamId, account);
    }

    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        return NimStore.updateTeam(teamId, field, value);
    }

    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum type) {
        return NimStore.muteTeam(teamId, type);
    }

    public InvocationFuture<Void> dismissTeam(String teamId) {
        return NimStore.dismissTeam(teamId);
    }

    public InvocationFuture<Void> quitTeam(String teamId) {
        return NimStore.quitTeam(teamId);
    }
}
