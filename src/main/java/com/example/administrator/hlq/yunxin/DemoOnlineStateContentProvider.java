/*
 * Supplies the online-state text that the NIM UIKit shows beside an account: a short form wrapped
 * in brackets and a plain detail form. Both come from getDisplayContent, which returns a fixed
 * "online" text when the subscribe filter passes. Otherwise it makes sure a subscription is
 * checked and builds the text from the cached state.
 */
package com.example.administrator.hlq.yunxin;

import android.text.TextUtils;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * 在线状态内容提供者。
 */

public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {
    @Override
    public String getSimpleDisplay(String account) {
        String content = getDisplayContent(account, true);
        // Null or empty content is returned as is, without brackets. For example, "x" becomes
        // "[x]".
        if (!TextUtils.isEmpty(content)) {
            // 利用中括号包起来用以区分账号名
            content = "[" + content + "]";
        }

        return content;
    }

    @Override
    public String getDetailDisplay(String account) {
        String content = getDisplayContent(account, false);

        return content;
    }


    /**
     * ***************************************** 获取在线状态显示文案 ************************************
     */

    private String getDisplayContent(String account, boolean simpleContent) {
        // step1 : 判断是否订阅了用户的在线状态事件
        if (OnlineStateEventSubscribe.subscribeFilter(account)) {
            return "在线";
        } else {
            // After the subscription check, control falls through to the cache lookup, which may
            // hold no state yet for this account.
            OnlineStateEventManager.checkSubscribe(account);
        }

        // step2 : 从缓存中获取订阅事件后到达的数据
        OnlineState onlineState = OnlineStateEventCache.getOnlineState(account);

        // step3 : 通过在线状态事件类型获取内容
        String content = OnlineStateEventManager.getOnlineClientContent(DemoCache.getContext(), onlineState,
                simpleContent);

        return content;
    }
}
