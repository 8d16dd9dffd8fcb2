// Stand-in for the NetEase IM UI kit (not served by any registry): team helpers the app calls.
package com.netease.nim.uikit.business.team.helper;

import android.content.Context;

import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Comparator;
import java.util.List;

public class TeamHelper {

    /** Owner first, then managers, then the others; by account within a role. */
    public static final Comparator<TeamMember> teamMemberComparator = new Comparator<TeamMember>() {
        @Override
        public int compare(TeamMember a, TeamMember b) {
            int byType = a.getType().compareTo(b.getType());
            return byType != 0 ? byType : a.getAccount().compareTo(b.getAccount());
        }
    };

    /** Tells the user which accounts could not join because they are in too many teams. */
    public static void onMemberTeamNumOverrun(List<String> failedAccounts, Context context) {
        ToastHelper.showToast(context, "邀请失败，以下成员的群数量已达上限：" + failedAccounts);
    }
}
