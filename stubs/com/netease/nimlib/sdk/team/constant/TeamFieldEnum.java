// Stand-in for the NetEase IM SDK (not served by any registry): team fields that can be set.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name,
    ICON
}
