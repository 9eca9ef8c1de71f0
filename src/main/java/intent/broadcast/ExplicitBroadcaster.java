/*
 * Sends an implicit broadcast separately to each matching receiver: it asks PackageManager for
 * receivers of the intent and sends each one a copy limited to its package. No match throws
 * IllegalAccessException.
 */
package intent.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

public final class ExplicitBroadcaster {

    public static void broadcastToReceivers(Context context, Intent intent) throws IllegalAccessException {

        List<ResolveInfo> list = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (list == null) {
            list = Collections.EMPTY_LIST;
        }

        if (list.size() == 0) {
            throw new IllegalAccessException("unable to resolve intent: " + intent.toString());
        }

        for (ResolveInfo rInfo : list) {
            Intent explicitIntent = new Intent(intent);
            if (rInfo != null) {
                // A package with several matching receivers gets one copy of the broadcast per
                // receiver.
                explicitIntent.setPackage(rInfo.activityInfo.packageName);
                context.sendBroadcast(explicitIntent);
            }
        }
    }
}
