/*
 * Receives the permissions that a request granted or denied.
 */
package permission;

import java.util.List;

public interface PermissionCallback {
    void onGranted(List<String> list);

    void onDenied(List<String> list);
}
