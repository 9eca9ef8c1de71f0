package app.badge2;

import android.app.Notification;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;


import app.badge.NotificationPoster;

/**
 * Badge launchers that take the count through the badge content provider's "setAppBadgeCount"
 * call (OPPO, ZUK): the launchers named by the subclass.
 */
abstract class ContentCallBadgeUpdater implements NotificationPoster {
    @Override
    public final void postNotification(Context context, int count, Notification notification) {
        Bundle extras = new Bundle();
        extras.putInt("app_badge_count", count);
        context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extras);
    }
}
