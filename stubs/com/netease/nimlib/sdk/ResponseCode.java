// Stand-in for the NetEase IM SDK (not served by any registry): the result codes of a call.
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final short RES_SUCCESS = 200;
}
