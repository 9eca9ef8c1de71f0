package push.notification;

import club.dratenia.mgvoice.push.fcm.MyFirebaseMessagingService;

/**
 * Running it only triggers class initialization of the messaging service.
 */
public final class FcmServiceWarmupRunnable implements Runnable {
    @Override
    public final void run() {
        // Reading the static field makes sure the service class is initialized.
        int i = MyFirebaseMessagingService.DEFAULT_VALUE;
    }
}
