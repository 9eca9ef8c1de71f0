/*
 * Singleton gift configuration for the "im" scene. The static initializer registers the instance,
 * which the field above has already built, with the process lifecycle when the class loads. The
 * foreground and background hooks do nothing.
 */
package app.gift2;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * IM 场景礼物配置 — 覆盖 onAppForeground/onAppBackground。
 */
public final class ImAppModule extends GiftConfigManager {

    public static final ImAppModule instance = new ImAppModule();

    static {
        // Register this module for lifecycle
        ProcessLifecycleOwner.get().getLifecycle().addObserver(instance);
    }

    @Override
    public final String getSceneName() {
        return "im";
    }

    @Override public final void onAppForeground() {}
    @Override public final void onAppBackground() {}
}
