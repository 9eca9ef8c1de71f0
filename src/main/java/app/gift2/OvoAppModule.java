/*
 * Singleton gift configuration for the "ovo" scene. Loading the class registers the already-built
 * instance with the process lifecycle, and the foreground and background hooks do nothing.
 */
package app.gift2;

import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * OVO 场景礼物配置 — 覆盖 onAppForeground/onAppBackground。
 */
public final class OvoAppModule extends GiftConfigManager {

    public static final OvoAppModule instance = new OvoAppModule();

    static {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(instance);
    }

    @Override
    public final String getSceneName() {
        return "ovo";
    }

    @Override public final void onAppForeground() {}
    @Override public final void onAppBackground() {}
}
