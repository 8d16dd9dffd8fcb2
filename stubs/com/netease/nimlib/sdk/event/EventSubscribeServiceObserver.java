// Stand-in for the NetEase IM SDK (not served by any registry): observers of subscribed events. Offline, so no events arrive from a server.
package com.netease.nimlib.sdk.event;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.event.model.Event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventSubscribeServiceObserver {
    private final List<Observer<List<Event>>> observers = new CopyOnWriteArrayList<>();

    public void observeEventChanged(Observer<List<Event>> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }
}
