/*
 * Forwards a list of denied permissions to the callback of the PermissionRequest it wraps. The
 * target must be a PermissionRequest, and a null callback drops the result.
 */
package permission;

import java.util.List;

public final class ListResultForwarder {
    public final Object target;

    public ListResultForwarder(Object target2) {
        this.target = target2;
    }

    public void onDenied(List list) {
        final PermissionRequest request = (PermissionRequest) ListResultForwarder.this.target;
        if (list != null) {
            final int size = list.size();
        }
        final PermissionCallback callback = request.callback;
        if (callback != null) {
            callback.onDenied(list);
        }
    }
}
