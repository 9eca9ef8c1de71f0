// Stand-in for the OpenInstall attribution SDK, not served here: there is no attribution server,
// so an install reports empty channel and data, and a wake-up reports nothing.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public final class OpenInstall {
    private static boolean initialized;

    private OpenInstall() {
    }

    public static void preInit(Context context) {
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static void setDebug(boolean debug) {
    }

    public static void getInstall(final AppInstallAdapter listener) {
        synchronized (OpenInstall.class) {
            if (!initialized) throw new IllegalStateException("OpenInstall.init has not been called");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInstall(new AppData("", ""));
            }
        });
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter listener) {
    }
}
