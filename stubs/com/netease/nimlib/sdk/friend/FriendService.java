// Stand-in for the NetEase IM SDK (not served by any registry): per-contact alert settings of the signed-in account.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimStore;

public class FriendService {

    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        return NimStore.setMessageNotify(account, notify);
    }

    public boolean isNeedMessageNotify(String account) {
        return NimStore.isNeedMessageNotify(account);
    }
}
