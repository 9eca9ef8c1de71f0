package permhost;

import android.app.Activity;

/**
 * The host of a permission request: the activity the request is made from (PermissionRequest sets it) and, once a
 * PermissionHelper is built on it, the holder the request starts from.
 */
public final class HostBuilder {
    public Activity activity;
    public HostHolder holder;
}
