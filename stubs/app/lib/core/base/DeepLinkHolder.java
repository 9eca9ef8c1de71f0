// Stand-in for the app's internal status-report/logging SDK, not served: keeps the last link received at install time.
package app.lib.core.base;

import android.net.Uri;

public final class DeepLinkHolder {
    public static Uri pendingUri;
}
