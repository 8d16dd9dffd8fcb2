// Stand-in for the NetEase IM SDK (not served by any registry): which team messages alert the user.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMessageNotifyTypeEnum {
    All,
    Manager,
    Mute
}
