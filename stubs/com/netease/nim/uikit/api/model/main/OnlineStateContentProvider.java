// Stand-in for the NetEase IM SDK (not served by any registry): text shown for a contact's online state.
package com.netease.nim.uikit.api.model.main;

public interface OnlineStateContentProvider {
    String getSimpleDisplay(String account);

    String getDetailDisplay(String account);
}
