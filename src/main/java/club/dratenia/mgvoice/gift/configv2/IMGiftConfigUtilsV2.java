/*
 * Singleton gift configuration for the "im" scene. It registers itself with the process lifecycle
 * when the class loads, and its foreground and background hooks are empty.
 */
package club.dratenia.mgvoice.gift.configv2;

import androidx.lifecycle.ProcessLifecycleOwner;

public final class IMGiftConfigUtilsV2 extends CommonAbsGiftConfigV2 {
    /**
     * This line must stay above the static block, because static initializers run in textual order
     * and the block would otherwise register null.
     */
    public static final IMGiftConfigUtilsV2 INSTANCE = new IMGiftConfigUtilsV2();

    static {
        // observe app foreground/background
        ProcessLifecycleOwner.get().getLifecycle().addObserver(INSTANCE);
    }

    private IMGiftConfigUtilsV2() {
    }

    @Override
    public final String getScene() {
        return "im";
    }

    @Override
    public final void onAppForeground() {
    }

    @Override
    public final void onAppBackground() {
    }
}
