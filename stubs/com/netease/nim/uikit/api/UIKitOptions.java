// Stand-in for the NetEase IM SDK (not served by any registry): UI kit options.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    public String appCacheDir;
}
