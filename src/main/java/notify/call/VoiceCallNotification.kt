/*
 * Builds the notification for an incoming voice call. The constructor prepares the title text from
 * the other user's name and the tap intent. buildNotification then applies both to a
 * NotificationCompat builder. Both values are fixed when the instance is created, so later session
 * changes do not show up.
 */
package notify.call

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import im.notification.config.NotificationConfig
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.deeplink.SchemeFilterActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import ovo.call.flow.OvoSession

class VoiceCallNotification(
    val context: Context,
    session: OvoSession,
) :
    NotificationConfig() {
    val text //msg预览
            : String
    var contentIntent: PendingIntent? = null

    init {
        val user = session.otherUser
        text = context.getString(
            R.string.you_receive_a_voice_call,
            user?.name ?: ""
        )
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the notification
        // and not from an existing activity task.
        val i = Intent(
            AppContextHolder.getContext(),
            SchemeFilterActivity::class.java
        )
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (!"msalam://ovo/main".isBlank()) {
            // If parsing throws, the error is only printed and the PendingIntent is still created
            // without data.
            try {
                i.data = Uri.parse("msalam://ovo/main")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // FLAG_ONE_SHOT lets the intent be sent only once. Newer Android versions require an
            // explicit mutability flag such as FLAG_MUTABLE.
            contentIntent = PendingIntent.getActivity(
                AppContextHolder.getContext(),
                0,
                i,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
            )
        }
    }

    override fun buildNotification(builder: NotificationCompat.Builder): Notification {
        builder.setContentTitle(text)
        builder.setSmallIcon(R.drawable.ic_notitification)
        // A null contentIntent leaves the notification with no tap action. setAutoCancel below
        // removes it once it is tapped.
        builder.setContentIntent(contentIntent)
        builder.setAutoCancel(true)
        builder.setColor(ContextCompat.getColor(
            context,
            R.color.colorPrimary
        ))
        builder.setCategory("call")
        // High priority asks for prominent display on Android versions without notification
        // channels. On newer versions the channel's importance decides this.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setVisibility(1)
        return builder.build()
    }
}
