// Stand-in for the NetEase IM SDK (not served by any registry): messages and recent sessions, kept by NimStore.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return NimStore.sendMessage(message);
    }

    /** Keeps the message in the signed-in account's own copy of its session; nothing is sent. */
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        return NimStore.saveMessageToLocal(message);
    }

    /** The messages of a session with the signed-in account, oldest first. */
    public List<IMMessage> queryMessageList(String sessionId, SessionTypeEnum sessionType) {
        return NimStore.messages(sessionId, sessionType);
    }

    public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        return NimStore.recent(contactId, sessionType);
    }

    public void updateRecent(RecentContact recent) {
        NimStore.updateRecent(recent);
    }
}
