package club.dratenia.mgvoice.common;

import android.app.Application;
import android.provider.Settings;

import club.dratenia.mgvoice.common.appinit.BaseSimpleAppInit;

import com.blankj.utilcode.util.EncryptUtils;

import device.DeviceInfo;

import memory.MemoryManager;

import procinit.ProcessInit;

import providers.DefaultProviders;

import registry.Registry;

import startup.StartupHelper;

public final class CommonAppInit extends BaseSimpleAppInit {
    @Override
    public final void initModule(Application application, boolean isMainProc) {
        DeviceInfo.INSTANCE.getStatusBarHeight(application);
        DeviceInfo.INSTANCE.getScreenWidth(application);
        DeviceInfo.INSTANCE.getStatusBarHeight(application);
        // ANDROID_ID can be null or empty. In that case the literal "unknow" is passed on instead.
        String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        DeviceInfo.deviceCodename = EncryptUtils.encryptMD5ToString(androidId == null || androidId.length() == 0 ? "unknow" : androidId);

        StartupHelper.init(application);
        Registry.provider = DefaultProviders.instance;
        MemoryManager.INSTANCE.init(application);
        try {
            // Only the main process runs setUp, reset and configure. Every process runs init.
            if (isMainProc) {
                ProcessInit.setUp();
                ProcessInit.reset();
                ProcessInit.configure();
            }
            ProcessInit.init(application);
        } catch (Exception e) {
            e.printStackTrace();
            ProcessInit.reset();
            ProcessInit.init(application);
        }

    }

    public final void onLowMemory() {
        MemoryManager.INSTANCE.release();
    }

    public final void onTrimMemory(int level) {
        // The level is ignored, so every trim level triggers the same trim.
        MemoryManager.INSTANCE.trim();
    }

    public void initLater(Application application) {
        super.initLater(application);
    }
}
