package com.example.administrator.hlq.yunxin;

/**
 * 用户的在线状态。
 */
public enum OnlineState {
    ONLINE,
    OFFLINE;

    // 在线状态事件的取值
    private static final int EVENT_VALUE_LOGIN = 1;
    private static final int EVENT_VALUE_LOGOUT = 2;
    private static final int EVENT_VALUE_DISCONNECT = 3;

    /**
     * 由在线状态事件的取值得到状态，未知取值返回 null。
     */
    public static OnlineState fromEventValue(int value) {
        switch (value) {
            case EVENT_VALUE_LOGIN:
                return ONLINE;
            case EVENT_VALUE_LOGOUT:
            case EVENT_VALUE_DISCONNECT:
                return OFFLINE;
            default:
                return null;
        }
    }
}
