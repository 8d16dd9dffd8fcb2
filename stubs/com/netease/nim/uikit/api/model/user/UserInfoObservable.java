// Stand-in for the NetEase IM UI kit (not served by any registry): observers of user cards (cards do not change in the IM stand-in).
package com.netease.nim.uikit.api.model.user;

import java.util.ArrayList;
import java.util.List;

public class UserInfoObservable {
    private final List<UserInfoObserver> observers = new ArrayList<>();

    public void registerObserver(UserInfoObserver o, boolean register) {
        observers.remove(o);
        if (register) {
            observers.add(o);
        }
    }
}
