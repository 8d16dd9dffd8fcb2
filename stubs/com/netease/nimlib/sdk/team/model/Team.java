// Stand-in for the NetEase IM SDK (not served by any registry): a team, kept by NimStore.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;

public class Team implements Serializable {
    private final String id;
    private final String creator;
    private final TeamTypeEnum type;
    private String name;
    private String icon;

    public Team(String id, String creator, TeamTypeEnum type) {
        this.id = id;
        this.creator = creator;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAnnouncement() {
        return "";
    }

    public String getCreator() {
        return creator;
    }

    public TeamTypeEnum getType() {
        return type;
    }

    public int getMemberCount() {
        return NimStore.members(id).size();
    }

    /** The signed-in account's alert setting for this team. */
    public TeamMessageNotifyTypeEnum getMessageNotifyType() {
        return NimStore.teamNotify(id);
    }
}
