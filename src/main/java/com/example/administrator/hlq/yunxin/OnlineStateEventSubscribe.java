package com.example.administrator.hlq.yunxin;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * 在线状态订阅的过滤规则。
 */
public class OnlineStateEventSubscribe {

    /**
     * 自己的账号不需要订阅：自己正在使用 app，总是在线。
     */
    public static boolean subscribeFilter(String account) {
        return account != null && account.equals(NimUIKit.getAccount());
    }
}
