/*
 * Posts the badge count to vivo's launcher by broadcast. postNotification sends the
 * change-notification-number action with this app's package name, its launch class name and the
 * count, and ignores the notification argument. getNames reports the single launcher package this
 * updater is meant for.
 */
package app.badge2;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.badge.LaunchComponents;
import app.badge.NotificationPoster;
import kotlin.collections.CollectionsKt;

/**
 * VIVO's launcher: the count is broadcast with this package and its launch activity.
 */
public final class VivoBadgeUpdater implements NotificationPoster {
    @Override
    public final List<String> getNames() {
        return CollectionsKt.listOf("com.vivo.launcher");
    }

    @Override
    public final void postNotification(Context context, int count, Notification notification) {
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", LaunchComponents.getLaunchClassName(context));
        intent.putExtra("notificationNum", count);
        // The intent names only an action, so it is an implicit broadcast, and delivery is never
        // confirmed.
        context.sendBroadcast(intent);
    }
}
