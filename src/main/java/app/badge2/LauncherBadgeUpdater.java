/*
 * Reports an unread count to a launcher through a content provider call rather than a broadcast.
 * getNames returns an empty list, and postNotification ignores its Notification argument and sends
 * only the count and the launch component.
 */
package app.badge2;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

import app.badge.LaunchComponents;
import app.badge.NotificationPoster;
import kotlin.collections.EmptyList;

public final class LauncherBadgeUpdater implements NotificationPoster {
    @Override
    public final List<String> getNames() {
        return EmptyList.INSTANCE;
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    public final void postNotification(Context context, int unreadCount, Notification notification) {
        final Uri uri = Uri.parse("content://com.android.launcher3.cornermark.unreadbadge");

        final Bundle extra = new Bundle();
        extra.putInt("app_badge_count", unreadCount);
        final ComponentName component = LaunchComponents.getLaunchComponent(context);
        // A missing launch component is sent as a null string; otherwise flattenToString gives the
        // package and class name joined by a slash.
        extra.putString("app_badge_component_name", component != null ? component.flattenToString() : null);

        final ContentResolver contentResolver = context.getContentResolver();
        contentResolver.call(uri, "setAppUnreadCount", null, extra);
    }
}
