package app.notify

/**
 * The settings of a notification channel (ImNotificationChannelConfig for IM messages), read by
 * NotificationHelper when it creates the channel and builds a notification.
 */
interface NotificationChannelConfig {
    val channelId: String
    val channelName: String
    /** NotificationManager.IMPORTANCE_*. */
    val importance: Int
    /** Notification.VISIBILITY_* on the lock screen. */
    val visibility: Int
    /** Notification.DEFAULT_* flags (sound, vibration). */
    val defaults: Int
    val isLightsEnabled: Boolean
    val isBadgeShown: Boolean
    val groupKey: String
}
