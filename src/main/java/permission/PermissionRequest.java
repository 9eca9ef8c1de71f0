/*
 * Builds and starts a runtime permission request from a context, a list of permissions and a
 * callback, all set on the public fields before request() is called. request() first wraps the
 * context, which must be an Activity, in a helper. It then checks that every requested permission
 * is declared in the app manifest, and caches the manifest list in PermissionManager on first use.
 * Finally it passes the permissions to the manager's builder, with ScanCallback for grants and
 * ListResultForwarder for denials.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import permhelper.PermissionHelper;
import permhost.HostBuilder;
import permhost.HostHolder;
import permmanager.PermissionManager;
import text.StringJoiner;

public final class PermissionRequest {
    public Context context;
    public PermissionCallback callback;
    public List<String> permissions;

    /**
     * Throws IllegalArgumentException for a null obj, with a message that names the parameter str.
     */
    public static void checkNotNull(String str, Object obj) {
        if (obj == null) {
            throw new IllegalArgumentException(StringJoiner.join("参数", str, "不能为null"));
        }
    }

    /**
     * FragmentActivity is tested before Activity, although both branches fill the same field. Any
     * other context, including an application context or null, gets no helper and throws.
     */
    public final PermissionHelper buildHelper() {
        Context ctx = this.context;
        PermissionHelper helper = null;
        if (ctx instanceof FragmentActivity) {
            HostBuilder hostBuilder = new HostBuilder();
            hostBuilder.activity = (FragmentActivity) ctx;
            helper = new PermissionHelper(hostBuilder);
        } else if (ctx instanceof Activity) {
            HostBuilder hostBuilder = new HostBuilder();
            hostBuilder.activity = (Activity) ctx;
            helper = new PermissionHelper(hostBuilder);
        }
        if (helper == null) {
            throw new IllegalArgumentException("没有找到合适的context: " + ctx);
        }
        return helper;
    }

    public final void request() {
        final PermissionHelper helper = buildHelper();
        final List<String> list = this.permissions;
        // A null or empty permissions list throws here, after the context has already been
        // checked.
        int totalCount = list == null ? 0 : list.size();
        if (totalCount <= 0) {
            throw new IllegalArgumentException("permissions没有设置，请先调用permission()设置");
        }
        String[] permissionsArray = new String[totalCount];

        this.permissions.toArray(permissionsArray);
        final HostHolder host = helper.getHost().holder;
        // The manifest permissions are read once and cached; later requests reuse the cached list.
        if (PermissionManager.cachedPermissions == null) {
            final Context context = host.getContext();
            try {
                final String[] declaredPermissions = context.getPackageManager().getPackageInfo(context.getPackageName(), 4096).requestedPermissions;

                // An app that declares no permissions fails here on every request, because nothing
                // gets cached.
                if (declaredPermissions == null || declaredPermissions.length == 0) {
                    throw new IllegalStateException("You did not register any permissions in the manifest.xml.");
                }

                final List<String> permissionsList = Arrays.asList(declaredPermissions);
                final List<String> newPermissionsList = Collections.unmodifiableList(permissionsList);
                PermissionManager.cachedPermissions = newPermissionsList;

            } catch (final PackageManager.NameNotFoundException e) {
                // Failing to find the app's own package is raised as an AssertionError instead of
                // the checked exception.
                throw new AssertionError("Package name cannot be found.");
            }
        }
        String[] permissionsArrayCopy = permissionsArray;

        if (totalCount == 0) {
            throw new IllegalArgumentException("Please enter at least one permission.");
        }
        // Each requested permission must appear in the manifest list. For example, asking for
        // CAMERA when only RECORD_AUDIO is declared throws an IllegalStateException that names
        // CAMERA.
        for (String permission: permissionsArray) {
            final List<String> sourceStringList = PermissionManager.cachedPermissions;
            if (!sourceStringList.contains(permission)) {
                // The voicemail permission is still accepted when the manifest declares only the
                // android.permission form of ADD_VOICEMAIL.
                if ("com.android.voicemail.permission.ADD_VOICEMAIL".equals(permission) && sourceStringList.contains("android.permission.ADD_VOICEMAIL")) {
                    continue;
                }
                throw new IllegalStateException(String.format("The permission %1$s is not registered in manifest.xml", permission));
            }
        }
        // ScanCallback handles grants and ListResultForwarder handles denials; both hold this
        // request so they can reach its callback.
        PermissionManager.builder.from(host).permissions(permissionsArrayCopy).
                onGranted(new ScanCallback(this)).
                onDenied(new ListResultForwarder(this)).
                start();
    }
}
