// Stand-in for the NetEase IM SDK (not served by any registry): user cards of the IM accounts.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserService {

    public UserInfo getUserInfo(String account) {
        return NimStore.userInfo(account);
    }
}
