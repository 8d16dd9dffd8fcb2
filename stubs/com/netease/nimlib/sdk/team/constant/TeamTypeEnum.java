// Stand-in for the NetEase IM SDK (not served by any registry): team kinds.
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Normal,
    Advanced
}
