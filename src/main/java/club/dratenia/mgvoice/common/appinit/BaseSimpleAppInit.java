package club.dratenia.mgvoice.common.appinit;

import android.app.Application;

import com.sankuai.erp.component.appinit.api.SimpleAppInit;

public abstract class BaseSimpleAppInit extends SimpleAppInit {
    public abstract void initModule(Application application, boolean isMainProc);

    public void initLater(Application application) {
    }

    /**
     * Always true.
     */
    public final boolean needAsyncInit() {
        return true;
    }

    public final void onCreate() {
        // Hands the base class fields mApplication and mIsDebug to initModule.
        initModule(this.mApplication, mIsDebug);
    }

    public final void asyncOnCreate() {
        // Delegates to initLater, which does nothing unless a subclass overrides it.
        initLater(this.mApplication);
    }
}
