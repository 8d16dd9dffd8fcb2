// Stand-in for the NetEase IM UI kit (not served by any registry): observers of friend changes (the IM stand-in keeps no friends, so none are told).
package com.netease.nim.uikit.api.model.contact;

import java.util.ArrayList;
import java.util.List;

public class ContactChangedObservable {
    private final List<ContactChangedObserver> observers = new ArrayList<>();

    public void registerObserver(ContactChangedObserver o, boolean register) {
        observers.remove(o);
        if (register) {
            observers.add(o);
        }
    }
}
