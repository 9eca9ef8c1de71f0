// Stand-in for the GrowingIO start-up settings, not served here.
package com.growingio.android.sdk.collection;

import com.growingio.android.sdk.deeplink.DeeplinkCallback;

/**
 * A chained builder where each setter stores one start-up setting and returns this;
 * trackAllFragments just sets its flag to true.
 */
public class Configuration {
    String channel;
    String deviceId;
    long flushInterval;
    boolean debugMode;
    boolean trackAllFragments;
    DeeplinkCallback deeplinkCallback;

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public Configuration setFlushInterval(long flushInterval) {
        this.flushInterval = flushInterval;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setDeeplinkCallback(DeeplinkCallback callback) {
        this.deeplinkCallback = callback;
        return this;
    }
}
