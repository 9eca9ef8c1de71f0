/*
 * Holds the app-wide IConfigProvider, set once when the class is first loaded by asking ARouter to
 * inject the single instance.
 */
package club.dratenia.mgvoice.core.arouter.provider.config;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ConfigManagerCenter {

    @Autowired
    public static IConfigProvider provider;


    public static final ConfigManagerCenter instance = new ConfigManagerCenter();

    static {
        ARouter.getInstance().inject(instance);
    }
}
