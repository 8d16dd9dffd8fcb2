// Stand-in for the NetEase IM SDK (not served by any registry): the IM cloud on this machine, in memory.
// Teams, members, messages, recent sessions and alert settings, seen from the signed-in account.
package com.netease.nimlib.sdk;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NimStore {
    static final int OK = 200;
    /** No permission: not the owner, or not in the team. */
    static final int NO_PERMISSION = 802;
    static final int TEAM_NOT_EXIST = 803;
    static final int MEMBER_LIMIT_OVERRUN = 801;
    static final int NOT_LOGGED_IN = 1000;
    private static final int MEMBER_LIMIT = 200;

    private static String account;
    private static int lastTeamId = 100000;
    private static final Map<String, Team> teams = new LinkedHashMap<>();
    private static final Map<String, List<TeamMember>> members = new HashMap<>();
    private static final Map<String, List<IMMessage>> messages = new HashMap<>();
    /** account -> session key -> recent session. */
    private static final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    /** account -> team id -> alert setting (All when absent). */
    private static final Map<String, Map<String, TeamMessageNotifyTypeEnum>> teamNotify = new HashMap<>();
    /** account -> peers whose messages do not alert. */
    private static final Map<String, Set<String>> mutedPeers = new HashMap<>();

    private NimStore() {
    }

    public static synchronized void login(String account) {
        NimStore.account = account;
    }

    public static synchronized String account() {
        return account;
    }

    /** The card of an account: the account is its name until the user sets one. */
    public static UserInfo userInfo(final String account) {
        if (account == null) {
            return null;
        }
        return new UserInfo() {
            public String getAccount() {
                return account;
            }

            public String getName() {
                return account;
            }

            public String getAvatar() {
                return "";
            }
        };
    }

    public static synchronized Team team(String id) {
        return teams.get(id);
    }

    public static synchronized List<TeamMember> members(String teamId) {
        List<TeamMember> list = members.get(teamId);
        return list == null ? new ArrayList<TeamMember>() : new ArrayList<>(list);
    }

    private static boolean isMember(String teamId, String who) {
        return member(teamId, who) != null;
    }

    private static TeamMember member(String teamId, String who) {
        for (TeamMember m : members(teamId)) {
            if (m.getAccount().equals(who)) {
                return m;
            }
        }
        return null;
    }

    private static boolean isOwner(String teamId) {
        TeamMember m = member(teamId, account);
        return m != null && m.getType() == TeamMemberType.Owner;
    }

    public static synchronized TeamMessageNotifyTypeEnum teamNotify(String teamId) {
        Map<String, TeamMessageNotifyTypeEnum> mine = teamNotify.get(account);
        TeamMessageNotifyTypeEnum type = mine == null ? null : mine.get(teamId);
        return type == null ? TeamMessageNotifyTypeEnum.All : type;
    }

    private static <T> InvocationFuture<T> answer(int code, T result) {
        return new InvocationFuture<>(code, result);
    }

    public static synchronized InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields,
                                                                             TeamTypeEnum type, List<String> invited) {
        if (account == null) {
            return answer(NOT_LOGGED_IN, null);
        }
        List<TeamMember> list = new ArrayList<>();
        String id = String.valueOf(++lastTeamId);
        list.add(new TeamMember(id, account, TeamMemberType.Owner));
        for (String a : invited) {
            if (!a.equals(account) && member(list, a) == null) {
                list.add(new TeamMember(id, a, TeamMemberType.Normal));
            }
        }
        if (list.size() > MEMBER_LIMIT) {
            lastTeamId--;
            return answer(MEMBER_LIMIT_OVERRUN, null);
        }
        final Team team = new Team(id, account, type);
        team.setName((String) fields.get(TeamFieldEnum.Name));
        team.setIcon((String) fields.get(TeamFieldEnum.ICON));
        teams.put(id, team);
        members.put(id, list);
        InvocationFuture<CreateTeamResult> future = answer(OK, new CreateTeamResult(team, new ArrayList<String>()));
        InvocationFuture.later(() -> NimUIKit.getTeamChangedObservable().notifyTeamDataUpdate(Collections.singletonList(team)));
        return future;
    }

    private static TeamMember member(List<TeamMember> list, String who) {
        for (TeamMember m : list) {
            if (m.getAccount().equals(who)) {
                return m;
            }
        }
        return null;
    }

    public static synchronized InvocationFuture<List<Team>> queryTeamList() {
        List<Team> mine = new ArrayList<>();
        for (Team t : teams.values()) {
            if (account != null && isMember(t.getId(), account)) {
                mine.add(t);
            }
        }
        return answer(OK, mine);
    }

    public static synchronized InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        if (!teams.containsKey(teamId)) {
            return answer(TEAM_NOT_EXIST, null);
        }
        return answer(OK, members(teamId));
    }

    public static synchronized InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts) {
        if (!teams.containsKey(teamId)) {
            return answer(TEAM_NOT_EXIST, null);
        }
        if (!isMember(teamId, account)) {
            return answer(NO_PERMISSION, null);
        }
        List<TeamMember> list = members.get(teamId);
        final List<TeamMember> added = new ArrayList<>();
        for (String a : accounts) {
            if (member(list, a) == null) {
                added.add(new TeamMember(teamId, a, TeamMemberType.Normal));
            }
        }
        if (list.size() + added.size() > MEMBER_LIMIT) {
            return answer(MEMBER_LIMIT_OVERRUN, null);
        }
        list.addAll(added);
        InvocationFuture<List<String>> future = answer(OK, new ArrayList<String>());
        InvocationFuture.later(() -> NimUIKit.getTeamChangedObservable().notifyTeamMemberDataUpdate(added));
        return future;
    }

    public static synchronized InvocationFuture<Void> removeMember(String teamId, String who) {
        if (!teams.containsKey(teamId)) {
            return answer(TEAM_NOT_EXIST, null);
        }
        final TeamMember gone = member(teamId, who);
        if (!isOwner(teamId) || gone == null || who.equals(account)) {
            return answer(NO_PERMISSION, null);
        }
        members.get(teamId).remove(member(members.get(teamId), who));
        InvocationFuture<Void> future = answer(OK, null);
        InvocationFuture.later(() -> NimUIKit.getTeamChangedObservable().notifyTeamMemberRemove(Collections.singletonList(gone)));
        return future;
    }

    public static synchronized InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        final Team team = teams.get(teamId);
        if (team == null) {
            return answer(TEAM_NOT_EXIST, null);
        }
        if (!isOwner(teamId)) {
            return answer(NO_PERMISSION, null);
        }
        if (field == TeamFieldEnum.Name) {
            team.setName((String) value);
        } else {
            team.setIcon((String) value);
        }
        InvocationFuture<Void> future = answer(OK, null);
        InvocationFuture.later(() -> NimUIKit.getTeamChangedObservable().notifyTeamDataUpdate(Collections.singletonList(team)));
        return future;
    }

    public static synchronized InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum type) {
        if (!teams.containsKey(teamId)) {
            return answer(TEAM_NOT_EXIST, null);
        }
        if (!isMember(teamId, account)) {
            return answer(NO_PERMISSION, null);
        }
        Map<String, TeamMessageNotifyTypeEnum> mine = teamNotify.get(account);
        if (mine == null) {
            mine = new HashMap<>();
            teamNotify.put(account, mine);
        }
        mine.put(teamId, type);
        return answer(OK, null);
    }

    public static synchronized InvocationFuture<Void> dismissTeam(String teamId) {
        final Team team = teams.get(teamId);
        if (team == null) {
            return answer(TEAM_NOT_EXIST, null);
        }
        if (!isOwner(teamId)) {
            return answer(NO_PERMISSION, null);
        }
        teams.remove(teamId);
        members.remove(teamId);
        InvocationFuture<Void> future = answer(OK, null);
        InvocationFuture.later(() -> NimUIKit.getTeamChangedObservable().notifyTeamDataRemove(team));
        return future;
    }

    public static synchronized InvocationFuture<Void> quitTeam(String teamId) {
        final Team team = teams.get(teamId);
        if (team == null) {
            return answer(TEAM_NOT_EXIST, null);
        }
        TeamMember me = member(teamId, account);
        if (me == null) {
            return answer(NO_PERMISSION, null);
        }
        members.get(teamId).remove(member(members.get(teamId), account));
        InvocationFuture<Void> future = answer(OK, null);
        InvocationFuture.later(() -> NimUIKit.getTeamChangedObservable().notifyTeamDataRemove(team));
        return future;
    }

    private static String sessionKey(String sessionId, SessionTypeEnum type, String me) {
        if (type == SessionTypeEnum.Team) {
            return "team/" + sessionId;
        }
        return me.compareTo(sessionId) < 0 ? "p2p/" + me + "/" + sessionId : "p2p/" + sessionId + "/" + me;
    }

    public static synchronized InvocationFuture<Void> sendMessage(IMMessage message) {
        String from = message.getFromAccount();
        if (from == null) {
            return answer(NOT_LOGGED_IN, null);
        }
        List<String> receivers = new ArrayList<>();
        if (message.getSessionType() == SessionTypeEnum.Team) {
            if (!isMember(message.getSessionId(), from)) {
                return answer(NO_PERMISSION, null);
            }
            for (TeamMember m : members(message.getSessionId())) {
                receivers.add(m.getAccount());
            }
        } else {
            receivers.add(from);
            receivers.add(message.getSessionId());
        }
        String key = sessionKey(message.getSessionId(), message.getSessionType(), from);
        List<IMMessage> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        for (String who : receivers) {
            // Each side sees the session under the other party's account (a team under its id).
            String contactId = message.getSessionType() == SessionTypeEnum.Team ? message.getSessionId()
                    : (who.equals(from) ? message.getSessionId() : from);
            RecentContact recent = recentOf(who, contactId, message.getSessionType(), true);
            recent.setContent(message.getContent());
        }
        return answer(OK, null);
    }

    /** A message only the signed-in account sees, kept under its own key beside the session's. */
    public static synchronized InvocationFuture<Void> saveMessageToLocal(IMMessage message) {
        if (account == null) {
            return answer(NOT_LOGGED_IN, null);
        }
        String key = account + "@" + sessionKey(message.getSessionId(), message.getSessionType(), account);
        List<IMMessage> list = messages.get(key);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(key, list);
        }
        list.add(message);
        return answer(OK, null);
    }

    /** The session's messages and the signed-in account's own local ones, oldest first. */
    public static synchronized List<IMMessage> messages(String sessionId, SessionTypeEnum type) {
        List<IMMessage> all = new ArrayList<>();
        if (account == null) {
            return all;
        }
        String key = sessionKey(sessionId, type, account);
        for (String k : new String[]{account + "@" + key, key}) {
            if (messages.get(k) != null) {
                all.addAll(messages.get(k));
            }
        }
        Collections.sort(all, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        return all;
    }

    private static RecentContact recentOf(String who, String contactId, SessionTypeEnum type, boolean create) {
        Map<String, RecentContact> mine = recents.get(who);
        if (mine == null) {
            mine = new HashMap<>();
            recents.put(who, mine);
        }
        String key = type + "/" + contactId;
        RecentContact recent = mine.get(key);
        if (recent == null && create) {
            recent = new RecentContact(contactId, type);
            mine.put(key, recent);
        }
        return recent;
    }

    public static synchronized RecentContact recent(String contactId, SessionTypeEnum type) {
        return account == null ? null : recentOf(account, contactId, type, false);
    }

    public static synchronized void updateRecent(RecentContact recent) {
        if (account != null && recent != null) {
            recentOf(account, recent.getContactId(), recent.getSessionType(), true).setTag(recent.getTag());
        }
    }

    public static synchronized InvocationFuture<Void> setMessageNotify(String peer, boolean notify) {
        if (account == null) {
            return answer(NOT_LOGGED_IN, null);
        }
        Set<String> muted = mutedPeers.get(account);
        if (muted == null) {
            muted = new HashSet<>();
            mutedPeers.put(account, muted);
        }
        if (notify) {
            muted.remove(peer);
        } else {
            muted.add(peer);
        }
        return answer(OK, null);
    }

    public static synchronized boolean isNeedMessageNotify(String peer) {
        Set<String> muted = mutedPeers.get(account);
        return muted == null || !muted.contains(peer);
    }
}
