/*
 * Finishes a notification once an image load completes: a loaded bitmap is attached to the target,
 * then the title and body are sent.
 */
package push.notification;

import android.graphics.Bitmap;


import app.imageload.BitmapCallback;

import app.common.context.NotificationTarget;

public final class BitmapLoadCallback implements BitmapCallback {
    public final String body;
    public final NotificationTarget target;
    public final String title;

    public BitmapLoadCallback(NotificationTarget notificationTarget, String title, String body) {
        this.target = notificationTarget;
        this.title = title;
        this.body = body;
    }

    /**
     * A null bitmap leaves the target's current bitmap untouched, yet the notification is still
     * sent with code 275.
     */
    @Override
    public final void onSuccess(Bitmap bitmap) {
        NotificationTarget notificationTarget = this.target;
        if (bitmap != null) {
            notificationTarget.bitmap = bitmap;
        }
        notificationTarget.send(275, this.title, this.body);
    }

    /**
     * Cancellation sends nothing.
     */
    @Override
    public final void onCancel() {
    }
}
