package com.example.administrator.hlq.yunxin;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义推送内容：不定制推送文案，也不附加推送数据。
 */
public class DemoPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        // null 表示使用默认推送文案
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        return new HashMap<String, Object>();
    }
}
