/*
 * Posts the unread count as a BADGE_COUNT_UPDATE broadcast carrying the count, this app's package
 * name and its launch class name; getNames lists the two launcher packages it targets.
 */
package app.badge2;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.badge.LaunchComponents;
import app.badge.NotificationPoster;
import kotlin.collections.CollectionsKt;

public final class SamsungBadgeUpdater implements NotificationPoster {
    @Override
    public final List<String> getNames() {
        return CollectionsKt.listOf(new String[]{"com.sec.android.app.launcher", "com.sec.android.app.twlauncher"});
    }

    @Override
    public final void postNotification(Context context, int unreadCount, Notification notification) {
        final Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", unreadCount);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", LaunchComponents.getLaunchClassName(context));
        // The Notification argument is unused, and no target package is set, so any receiver
        // registered for that action gets the broadcast.
        context.sendBroadcast(intent);
    }
}
