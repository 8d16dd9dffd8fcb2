// Stand-in for the NetEase IM UI kit (not served by any registry): the messages of a team session.
package com.netease.nim.uikit.business.session.fragment;

import com.netease.nimlib.sdk.team.model.Team;

public class TeamMessageFragment extends MessageFragment {
    /** Messages go to the team id of the arguments; whether the account is in the team is checked on sending. */
    public void setTeam(Team team) {
    }
}
