/*
 * Posts system notifications through NotificationManagerCompat, creating the notification channel
 * first on API 26 and later. showNotification builds the notification from a
 * NotificationChannelConfig and a NotificationConfig, hands it to an optional callback, and posts
 * it. For IM channel configs it may also play the default notification sound and vibrate. Sound
 * and vibration are each throttled to once per second through timestamps in the companion object,
 * which every instance shares.
 */
package app.notify

import android.app.Notification
import android.app.NotificationChannel
import android.content.Context
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import im.notification.config.NotificationConfig
import im.notification.config.ImNotificationChannelConfig

/**
 * 加系统通知工具类
 */
class NotificationHelper(val context: Context) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
    /**
     * Returns the channel id on API 26 and later and null before that; on Android, re-creating a
     * channel whose id already exists does not change its importance, sound or vibration.
     */
    fun createChannel(config: NotificationChannelConfig): String? {
        if (Build.VERSION.SDK_INT >= 26) {
            val channel: NotificationChannel = NotificationChannel(config.channelId, config.channelName, config.importance)
            channel.description = config.channelName
            // Vibration follows the DEFAULT_VIBRATE bit in config.defaults, and without the
            // DEFAULT_SOUND bit the channel gets no sound.
            channel.enableVibration(config.defaults and NotificationCompat.DEFAULT_VIBRATE != 0)
            channel.lockscreenVisibility = config.visibility
            if (config.defaults and NotificationCompat.DEFAULT_SOUND == 0) {
                channel.setSound(null, null)
            }
            notificationManager.createNotificationChannel(channel)
            return config.channelId
        }
        return null
    }

    fun showNotification(id:Int,
                         adapter: NotificationConfig,
                         channelConfig: NotificationChannelConfig,playSound:Boolean,vibrate:Boolean,callback : ((Notification) -> Unit)?){
        val channelId = createChannel(channelConfig)
        val context =context
        // A null or empty channel id, as on versions before 26, uses the builder without a
        // channel.
        val builder: NotificationCompat.Builder = if (!channelId.isNullOrEmpty()) {
            NotificationCompat.Builder(context.applicationContext, channelId)
        } else {
            NotificationCompat.Builder(context)
        }
        // The pre-26 priority matching the channel importance: IMPORTANCE_HIGH (4) is PRIORITY_HIGH (1).
        builder.setPriority(channelConfig.importance - 3)
        builder.setVisibility(channelConfig.visibility)
        val notification = adapter.buildNotification(builder)
        // The callback sees the built notification before it is posted.
        callback?.invoke(notification)
        notificationManager.notify(id, notification)
        if(channelConfig is ImNotificationChannelConfig){
            // A second call within 1000 ms of the last ringtone skips the sound; the time is
            // recorded even if playing throws.
            if (playSound && System.currentTimeMillis() - lastRingtoneTime > 1000) {
                try {
                    RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .play()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                NotificationHelper.lastRingtoneTime = System.currentTimeMillis()
            }
            if (vibrate && System.currentTimeMillis() - lastVibrateTime > 1000) {
                val mAudioManager: AudioManager? = context.getSystemService( Context.AUDIO_SERVICE ) as? AudioManager
                // In silent ringer mode the method returns here, skipping vibration without
                // updating lastVibrateTime.
                if(mAudioManager != null && mAudioManager.ringerMode == AudioManager.RINGER_MODE_SILENT){
                    return
                }
                val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= 26) vibrator.vibrate(
                    VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
                ) else vibrator.vibrate(500)
                NotificationHelper.lastVibrateTime = System.currentTimeMillis()
            }
        }
    }

    companion object {
        private var lastVibrateTime: Long = 0L
        private var lastRingtoneTime: Long = 0L
    }
}
