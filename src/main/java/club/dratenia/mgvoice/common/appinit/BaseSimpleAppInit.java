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
    public final boolean e() {
        return true;
    }

    public final void a() {
        // Hands the base class fields a and b to initModule.
        initModule(this.a, b);
    }

    public final void c() {
        // Delegates to initLater, which does nothing unless a subclass overrides it.
        initLater(this.a);
    }
}
