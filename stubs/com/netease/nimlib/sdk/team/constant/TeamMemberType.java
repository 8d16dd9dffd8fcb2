// Stand-in for the NetEase IM SDK (not served by any registry): a member's role in a team.
package com.netease.nimlib.sdk.team.constant;

public enum TeamMemberType {
    Owner,
    Manager,
    Normal
}
