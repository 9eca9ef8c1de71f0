package club.dratenia.mgvoice.common.appinit;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;
import com.sankuai.erp.component.appinit.api.InitCallback;
import com.sankuai.erp.component.appinit.api.InitManager;

import java.io.FileInputStream;
import java.util.List;

/**
 * Tells the init manager which process this is, and logs the steps it ran.
 */
public final class ControllerCallback implements InitCallback {
    public final CommonApplication.AppController controller;

    public ControllerCallback(CommonApplication.AppController controller) {
        this.controller = controller;
    }

    /**
     * The main process is the one named as the package. A name that can't be read counts as main.
     */
    @Override
    public boolean isMainProcess() {
        Application application = InitManager.Holder.INSTANCE.application;
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        } else {
            try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
                byte[] buffer = new byte[256];
                int length = in.read(buffer);
                int end = 0;
                while (end < length && buffer[end] != 0) {
                    end++;
                }
                name = new String(buffer, 0, end);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return name == null || name.isEmpty() || name.equals(application.getPackageName());
    }

    /**
     * A debug build is one whose application is marked debuggable.
     */
    @Override
    public boolean isDebug() {
        Application application = InitManager.Holder.INSTANCE.application;
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public void start(List<ChildInitTable> childInitTables, List<AppInitItem> appInits) {
        controller.refresh();
        Log.d("AppInit", childInitTables.size() + " tables, " + appInits.size() + " steps started");
    }
}
