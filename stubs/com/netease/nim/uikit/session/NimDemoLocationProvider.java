// Stand-in for the NetEase IM SDK (not served by any registry): location provider for location messages.
package com.netease.nim.uikit.session;

public class NimDemoLocationProvider {
}
