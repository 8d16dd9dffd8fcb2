// Stand-in for the NetEase IM UI kit (not served by any registry): hears of changed user cards.
package com.netease.nim.uikit.api.model.user;

import java.util.List;

public interface UserInfoObserver {
    void onUserInfoChanged(List<String> accounts);
}
