// Stand-in for the NetEase IM UI kit (not served by any registry): the messages of a team session.
package com.netease.nim.uikit.business.session.fragment;

import com.netease.nimlib.sdk.team.model.Team;

public class TeamMessageFragment extends MessageFragment {
    private Team team;

    /** The team as the chat screen last loaded it; messages are sent to its id. */
    public void setTeam(Team team) {
        this.team = team;
    }
}
