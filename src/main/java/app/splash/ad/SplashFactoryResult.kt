package app.splash.ad

import com.google.firebase.messaging.FirebaseMessaging
import push.notification.PushTracker

/**
 * The splash's push service holder: on each start (and new intent) the current FCM token is asked
 * for and kept, as a refreshed token is (MyFirebaseMessagingService.onNewToken).
 */
class SplashFactoryResult {
    fun subscribeService() {
        try {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                if (!token.isNullOrEmpty()) {
                    PushTracker.put("refresh_token", token)
                }
            }
        } catch (e: IllegalStateException) {
            // No FirebaseApp in this process (not initialised): nothing to subscribe.
            e.printStackTrace()
        }
    }
}
