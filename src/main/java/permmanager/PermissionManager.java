/*
 * Chained calls set up one request: builder.from(host) gives a Request, and permissions, onGranted
 * and onDenied each store a value and return that same Request. start() then sends the array to
 * RxPermissionsHelper with the host's activity. The array is read when start() is called, but the
 * callbacks are read only when the Boolean result arrives.
 */
package permmanager;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.permission.rx.RxPermissionsHelper;
import io.reactivex.functions.Consumer;
import permhost.HostHolder;
import permission.ListResultForwarder;
import permission.ScanCallback;

/**
 * Runs a permission request from a host: asks the system through the RxPermissions helper, then hands the whole list to
 * the granted callback, or the permissions still not granted to the denied callback. Also keeps the manifest's
 * requested permissions once read (PermissionRequest fills cachedPermissions).
 */
public final class PermissionManager {
    public static List<String> cachedPermissions;
    /**
     * One shared instance; each from() call still makes a fresh Request, so requests share no
     * state.
     */
    public static final PermissionManager builder = new PermissionManager();

    public Request from(HostHolder host) {
        return new Request(host);
    }

    public static final class Request {
        private final HostHolder host;
        /**
         * Empty by default, so start() without permissions(...) sends an empty array.
         */
        private String[] permissions = new String[0];
        private ScanCallback granted;
        private ListResultForwarder denied;

        Request(HostHolder host) {
            this.host = host;
        }

        public Request permissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request onGranted(ScanCallback granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(ListResultForwarder denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            final Activity activity = host.activity;
            new RxPermissionsHelper(activity).request(permissions).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean allGranted) {
                    // A null callback for either outcome drops that result without notice.
                    if (allGranted) {
                        if (granted != null) {
                            // Arrays.asList is a fixed-size view of the permissions array, so the
                            // callback cannot add or remove entries.
                            granted.onScanResult(Arrays.asList(permissions));
                        }
                        return;
                    }
                    // Example: asking for CAMERA and RECORD_AUDIO when only the camera is allowed
                    // gives false, and this loop collects just RECORD_AUDIO.
                    List<String> deniedList = new ArrayList<>();
                    for (String permission : permissions) {
                        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                            deniedList.add(permission);
                        }
                    }
                    if (denied != null) {
                        denied.onDenied(deniedList);
                    }
                }
            });
        }
    }
}
