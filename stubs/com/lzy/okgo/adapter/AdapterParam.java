// Stand-in for OkGo (not served by any registry): extra data handed to a CallAdapter (none is used).
package com.lzy.okgo.adapter;

public class AdapterParam {
}
