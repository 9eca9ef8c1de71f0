// Stand-in for the GrowingIO deeplink callback, not served here.
package com.growingio.android.sdk.deeplink;

import java.util.Map;

public interface DeeplinkCallback {
    void onReceive(Map<String, String> params, int status, long appAwakePassedTime);
}
