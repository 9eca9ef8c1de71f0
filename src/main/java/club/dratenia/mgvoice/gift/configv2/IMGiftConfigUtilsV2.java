package club.dratenia.mgvoice.gift.configv2;

import androidx.lifecycle.c0_2;

public final class IMGiftConfigUtilsV2 extends CommonAbsGiftConfigV2 {
    /**
     * Sole instance; the static block registers it exactly once, when the class is first loaded.
     */
    public static final IMGiftConfigUtilsV2 INSTANCE = new IMGiftConfigUtilsV2();

    static {
        // observe app foreground/background
        c0_2.i.f.a(INSTANCE);
    }

    private IMGiftConfigUtilsV2() {
    }

    @Override
    public final String getScene() {
        // Scene key that ties this config to the "im" gift scene.
        return "im";
    }

    @Override
    public final void onAppForeground() {
    }

    @Override
    public final void onAppBackground() {
    }
}
