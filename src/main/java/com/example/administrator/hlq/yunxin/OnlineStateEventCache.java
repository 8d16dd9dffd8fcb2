package com.example.administrator.hlq.yunxin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存订阅后收到的用户在线状态。
 */
public class OnlineStateEventCache {

    private static Map<String, OnlineState> onlineStateCache = new ConcurrentHashMap<>();

    /**
     * 没有收到过该账号的状态时返回 null。
     */
    public static OnlineState getOnlineState(String account) {
        if (account == null) {
            return null;
        }
        return onlineStateCache.get(account);
    }

    public static void cacheOnlineState(String account, OnlineState onlineState) {
        onlineStateCache.put(account, onlineState);
    }
}
