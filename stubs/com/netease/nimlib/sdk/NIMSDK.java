// Stand-in for the NetEase IM SDK (not served by any registry): shortcuts to the services.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserService;

public class NIMSDK {

    public static UserService getUserService() {
        return NIMClient.getService(UserService.class);
    }
}
