package permhost;

import android.app.Activity;
import android.content.Context;

/**
 * Holds the activity a permission request is started from.
 */
public final class HostHolder {
    public final Activity activity;

    public HostHolder(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }
}
