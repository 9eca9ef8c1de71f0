package club.dratenia.mgvoice.core.arouter.provider.debug;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import com.alibaba.android.arouter.launcher.ARouter;

public final class DebugProvider {
    /**
     * Static, so the injector writes it through any instance; it stays null until injection runs.
     */
    @Autowired
    public static IDebugProvider flipperProvider;

    // Injects the @Autowired providers when the class is loaded
    static {
        DebugProvider provider = new DebugProvider();
        ARouter.getInstance();
        ARouter.getInstance().inject(provider);
    }
}
