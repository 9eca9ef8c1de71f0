package club.dratenia.mgvoice.common.appinit;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import club.dratenia.mgvoice.family.FamilyAppInit;
import club.dratenia.mgvoice.m_login.LoginAppInit;
import club.dratenia.mgvoice.m_message.MessageAppInit;
import club.dratenia.mgvoice.m_room.RoomAppInit;
import club.dratenia.mgvoice.push.PushAppInit;
import club.dratenia.mgvoice.store.StoreAppInit;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.InitCallback;
import com.sankuai.erp.component.appinit.api.InitManager;
import com.sankuai.erp.component.appinit.api.InitPreconditions;
import com.sankuai.erp.component.appinit.api.TraceUtils;
import com.sankuai.erp.component.appinit.generated.AndroidTorririxMFamilyChildInitTable;
import com.sankuai.erp.component.appinit.generated.AndroidTorririxMLoginChildInitTable;
import com.sankuai.erp.component.appinit.generated.AndroidTorririxMMessageChildInitTable;
import com.sankuai.erp.component.appinit.generated.AndroidTorririxMPushChildInitTable;
import com.sankuai.erp.component.appinit.generated.AndroidTorririxMRoomChildInitTable;
import com.sankuai.erp.component.appinit.generated.AndroidTorririxMStoreChildInitTable;

import androidx.multidex.MultiDex;

import kotlin.jvm.functions.Function0;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;

import kotlin.Lazy;

import kotlin.LazyKt;

public abstract class CommonApplication extends Application {
    /**
     * The controller is built on the first getAppController call.
     */
    public final Lazy appControllerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE,
            new Function0() {
                public final AppController invoke() {
                   return new AppController();
                }

            });

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The dex install runs in attachBaseContext, before onCreate and before the controller is
        // first created below.
        MultiDex.install(this);
        getAppController().refresh();
    }

    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Pins the font scale at 1.0 so the system font size setting does not scale text. The
        // configuration object is changed in place. Example: fontScale 1.3 with density 3.0 yields
        // scaledDensity 3.0 × 1.0 = 3.0.
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            Context context = this.createConfigurationContext(configuration);
            resources = context.getResources();
            displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the pinned font scale before the new configuration reaches super.
        if (newConfig.fontScale != 1.0f) {
            this.getResources();
        }
        super.onConfigurationChanged(newConfig);
        getAppController().refresh();
        InitManager initManager = InitManager.Holder.INSTANCE;
        // Every forwarded callback refreshes the controller first, then dispatches to InitManager
        // inside a timed measure call.
        TraceUtils.measure("\u603b\u7684 onConfigurationChanged ", () -> initManager.onConfigurationChanged(newConfig));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getAppController().refresh();
        InitManager initManager = InitManager.Holder.INSTANCE;
        ControllerCallback controllerCallback = new ControllerCallback(getAppController());
        // application and callback must be set before the precondition checks, and isMainProcess
        // is read from that callback.
        initManager.application = this;
        initManager.callback = controllerCallback;
        InitPreconditions.ensureReady();
        InitPreconditions.ensureConfigured();
        initManager.isMainProcess = initManager.callback.isMainProcess();
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        initManager.started = true;
        // All six child tables and six module inits must be registered before the sort step below
        // runs.
        initManager.childInitTables.add(new AndroidTorririxMFamilyChildInitTable());
        initManager.childInitTables.add(new AndroidTorririxMLoginChildInitTable());
        initManager.childInitTables.add(new AndroidTorririxMMessageChildInitTable());
        initManager.childInitTables.add(new AndroidTorririxMPushChildInitTable());
        initManager.childInitTables.add(new AndroidTorririxMRoomChildInitTable());
        initManager.childInitTables.add(new AndroidTorririxMStoreChildInitTable());
        initManager.appInits.add(new AppInitItem(new FamilyAppInit(), "android:m_family:FamilyAppInit",
                "Module m_family init", "android:m_family"));
        initManager.appInits.add(new AppInitItem(new LoginAppInit(), "android:m_login:LoginAppInit",
                "Module m_login init", "android:m_login"));
        initManager.appInits.add(new AppInitItem(new MessageAppInit(), "android:m_message:MessageAppInit",
                "Module m_message init", "android:m_message"));
        initManager.appInits.add(new AppInitItem(new PushAppInit(), "android:m_push:PushAppInit",
                "Module m_push init", "android:m_push"));
        initManager.appInits.add(new AppInitItem(new RoomAppInit(), "android:m_room:RoomAppInit",
                "Module m_room init", "android:m_room"));
        initManager.appInits.add(new AppInitItem(new StoreAppInit(), "android:m_store:StoreAppInit",
                "Module m_store init", "android:m_store"));
        // Sorting is measured first, and the onCreate dispatch follows it.
        TraceUtils.measure("initSort ", initManager::sort);
        TraceUtils.measure("\u603b\u7684 onCreate ", initManager::onCreate);
        InitCallback callback = initManager.callback;
        InitPreconditions.ensureReady();
        InitPreconditions.ensureConfigured();
        // start receives copies of both lists, so later changes to InitManager's lists do not
        // affect it.
        callback.start(new ArrayList<>(initManager.childInitTables), new ArrayList<>(initManager.appInits));
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        getAppController().refresh();
        InitManager initManager = InitManager.Holder.INSTANCE;
        TraceUtils.measure("\u603b\u7684 onLowMemory ", initManager::onLowMemory);
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        getAppController().refresh();
        InitManager initManager = InitManager.Holder.INSTANCE;
        // Android does not call onTerminate on production devices, so nothing here should rely on
        // it running.
        TraceUtils.measure("\u603b\u7684 onTerminate ", initManager::onTerminate);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        getAppController().refresh();
        InitManager initManager = InitManager.Holder.INSTANCE;
        // The trim level is forwarded unchanged.
        TraceUtils.measure("\u603b\u7684 onTrimMemory ", () -> initManager.onTrimMemory(level));
    }

    public class AppController {
        public void refresh() {
        }

    }

    public final AppController getAppController() {
        return (AppController) appControllerLazy.getValue();
    }
}
