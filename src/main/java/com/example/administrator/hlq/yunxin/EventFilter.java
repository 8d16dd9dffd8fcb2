/*
 * Drops stale event updates. A singleton map keeps, for each pair of event type and publisher
 * account, the newest publish time seen so far. Each event in a list is checked and recorded in
 * order, so the result holds only events that are not older than the last one kept for their key,
 * across this call and all earlier ones.
 */
package com.example.administrator.hlq.yunxin;

import com.netease.nimlib.sdk.event.model.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 过滤掉过旧的event更新
 */
public class EventFilter {
    /**
     * Shared by all calls. Entries are only added or overwritten, never removed.
     */
    private Map<KeyModel, Long> timeFilter = new HashMap<KeyModel, Long>();

    public static EventFilter getInstance() {
        return Instance.instance;
    }

    /**
     * 过滤掉过旧的event更新
     */
    public List<Event> filterOlderEvent(List<Event> events) {
        if(events == null || events.isEmpty()) {
            // Returns null, not an empty list, for null or empty input, so callers must check for
            // null.
            return null;
        }
        List<Event> filteredList = new ArrayList<Event>();
        for(Event event : events) {
            KeyModel keyModel = new KeyModel(event.getEventType(), event.getPublisherAccount());
            long publishTime = event.getPublishTime();
            // The test is strictly less-than, so an equal time passes and is stored again. With
            // 100 stored, an event at 90 is dropped, 100 is kept, and 120 is kept and stores 120.
            // A later, older event in the same list is dropped too.
            if(timeFilter.containsKey(keyModel) && publishTime < timeFilter.get(keyModel)) {
                continue;
            }else {
                timeFilter.put(keyModel, publishTime);
                filteredList.add(event);
            }
        }
        return filteredList;
    }

    private EventFilter() {}

    /**
     * The holder class creates the single instance on first use of getInstance.
     */
    private static class Instance {
        private static EventFilter instance = new EventFilter();
    }

    /**
     * 事件过滤器中的key，即一个唯一的事件
     *
     */
    private static class KeyModel {
        private int eventType;
        private String id = ""; // 这里讲用户account作为id，即区分了账号的不同状态，相同账号的不同状态，最新的会覆盖旧的

        public KeyModel(int eventType, String id) {
            this.eventType = eventType;
            this.id = id;
        }

        @Override
        public int hashCode() {
            // Keys that are equal by type and id always get the same hash. A null id adds 0.
            return eventType + 32 * (id == null ? 0 : id.hashCode());
        }

        @Override
        public boolean equals(Object obj) {
            if(obj != null && obj instanceof KeyModel) {
                KeyModel keyModel = (KeyModel) obj;
                if(eventType != keyModel.eventType) {
                    return false;
                }else {
                    if(id == null) {
                        // Two null ids count as equal when the event types match.
                        return keyModel.id == null ? true : false;
                    }else {
                        return id.equals(keyModel.id);
                    }
                }
            }else {
                return false;
            }
        }
    }

}
