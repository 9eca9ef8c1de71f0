// Stand-in for Snap Kit's login state (com.snapchat.kit.sdk.core.controller), not served here.
package com.snapchat.kit.sdk.core.controller;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only ever reports failed logins; Snap Kit also reports success and logout.
 */
public class LoginStateController {
    public interface OnLoginStateChangedListener {
        void onLoginSucceeded();

        void onLoginFailed();

        void onLogout();
    }

    private final CopyOnWriteArrayList<OnLoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    public void addOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeOnLoginStateChangedListener(OnLoginStateChangedListener listener) {
        listeners.remove(listener);
    }

    public void notifyLoginFailed() {
        for (OnLoginStateChangedListener listener : listeners) {
            listener.onLoginFailed();
        }
    }
}
