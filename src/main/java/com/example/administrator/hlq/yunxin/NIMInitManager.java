package com.example.administrator.hlq.yunxin;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;

import java.util.List;

/**
 * 云信sdk相关业务初始化（只在主进程中进行）。
 */
public class NIMInitManager {

    public static NIMInitManager getInstance() {
        return InstanceHolder.instance;
    }

    private NIMInitManager() {
    }

    public void init(boolean register) {
        // 注册全局云信sdk 观察者
        registerEventObserver(register);
    }

    /**
     * 订阅事件（在线状态）到达：先过滤过旧的事件，再交给在线状态管理。
     */
    private Observer<List<Event>> eventObserver = new Observer<List<Event>>() {
        @Override
        public void onEvent(List<Event> events) {
            List<Event> filtered = EventFilter.getInstance().filterOlderEvent(events);
            if (filtered != null) {
                OnlineStateEventManager.receivedOnlineStateEvents(filtered);
            }
        }
    };

    private void registerEventObserver(boolean register) {
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(eventObserver, register);
    }

    private static class InstanceHolder {
        static NIMInitManager instance = new NIMInitManager();
    }
}
