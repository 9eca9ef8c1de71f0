package app.gift2;

import androidx.lifecycle.o0_2;

/**
 * OVO 场景礼物配置 — 覆盖 onAppForeground/onAppBackground。
 */
public final class OvoAppModule extends GiftConfigManager {

    public static final OvoAppModule instance = new OvoAppModule();

    static {
        // Must follow the instance field, which is initialized first, so a non-null module is
        // registered at class load.
        o0_2.i.f.a(instance);
    }

    @Override
    public final String getSceneName() {
        return "ovo";
    }

    @Override public final void onAppForeground() {}
    @Override public final void onAppBackground() {}
}
