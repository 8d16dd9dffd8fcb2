// Stand-in for the NetEase IM SDK (not served by any registry): callback for observed changes.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
