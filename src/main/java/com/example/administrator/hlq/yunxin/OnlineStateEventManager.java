package com.example.administrator.hlq.yunxin;

import android.content.Context;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 在线状态事件的订阅与展示。
 */
public class OnlineStateEventManager {

    // 在线状态事件类型
    public static final int EVENT_TYPE_ONLINE_STATE = 1;

    // 已订阅在线状态的账号
    private static Set<String> subscribedAccounts = ConcurrentHashMap.newKeySet();

    /**
     * 检查是否已订阅该账号的在线状态，没有则加入订阅。
     */
    public static void checkSubscribe(String account) {
        if (account != null) {
            subscribedAccounts.add(account);
        }
    }

    /**
     * 收到在线状态事件：只缓存已订阅账号的状态。
     */
    public static void receivedOnlineStateEvents(List<Event> events) {
        for (Event event : events) {
            if (event.getEventType() != EVENT_TYPE_ONLINE_STATE
                    || !subscribedAccounts.contains(event.getPublisherAccount())) {
                continue;
            }
            OnlineState state = OnlineState.fromEventValue(event.getEventValue());
            if (state != null) {
                OnlineStateEventCache.cacheOnlineState(event.getPublisherAccount(), state);
            }
        }
    }

    /**
     * 在线状态文案。没有收到过状态的账号按离线显示；没有客户端详情，简略与详细文案相同。
     */
    public static String getOnlineClientContent(Context context, OnlineState onlineState, boolean simple) {
        if (onlineState == OnlineState.ONLINE) {
            return "在线";
        }
        return "离线";
    }
}
