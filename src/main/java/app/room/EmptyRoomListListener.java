/*
 * Permission callback that ignores both outcomes: granting and denying do nothing, whatever
 * permissions are listed.
 */
package app.room;

import java.util.List;

import permission.PermissionCallback;

public final class EmptyRoomListListener implements PermissionCallback {
    @Override
    public void onDenied(List<String> list) {
    }

    @Override
    public void onGranted(List<String> list) {
    }
}
