// Stand-in for the NetEase IM SDK (not served by any registry): session types.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team
}
