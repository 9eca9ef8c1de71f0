/*
 * Singleton gift configuration for the "room" scene. Unlike the im and ovo modules, it joins the
 * process lifecycle only when loadCategories runs, just before the inherited category loading. Its
 * foreground and background hooks have no further effect.
 */
package app.gift2;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.common.context.AppContextHolder;

/**
 * Room 场景礼物配置 — 覆盖 loadCategories/onAppForeground/onAppBackground。
 */
public final class RoomAppModule extends GiftConfigManager {

    public static final RoomAppModule instance = new RoomAppModule();

    @Override
    public final String getSceneName() {
        return "room";
    }

    @Override
    public final void loadCategories() {
        // Register this module for app foreground/background lifecycle callbacks
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Registration comes first, so the module is already observing by the time the inherited
        // category loading runs.
        super.loadCategories();
    }

    @Override public final void onAppForeground() { Context ctx = AppContextHolder.context; }
    @Override public final void onAppBackground() {}
}
