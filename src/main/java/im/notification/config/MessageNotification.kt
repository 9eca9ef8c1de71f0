/*
 * Builds a high-priority, public message notification for an IM chat message. The constructor
 * takes the title from the contact's cached user and a summary from the message. It also builds a
 * PendingIntent that opens SchemeFilterActivity with a single-chat URI carrying the contact id.
 * buildNotification applies these values to the given builder and returns the built notification.
 */
package im.notification.config

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.chat.user.UserCache
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.deeplink.SchemeFilterActivity
import club.dratenia.mgvoice.m_message.message.IMChatMessage

class MessageNotification(mContext: Context, message: IMChatMessage) :
    NotificationConfig() {
    private val mContext: Context
    private val mContactName: String
    private val mMessageSummary: CharSequence
    private var contentIntent: PendingIntent? = null
    override fun buildNotification(builder: NotificationCompat.Builder): Notification {
        builder.setContentTitle(mContactName)
        builder.setContentText(mMessageSummary)
        builder.setSmallIcon(R.drawable.ic_notitification)
        builder.setContentIntent(contentIntent)
        builder.setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        return builder.build()
    }

    init {
        this.mContext = mContext
        val user = UserCache.getCachedUser(message.contactId)
        // Without a cached user, the fixed fallback text becomes the title.
        mContactName = user?.name ?: "you get a new message"
        mMessageSummary =
            if (mContactName.isEmpty()) "" else message.getMessageSummary()
        val intent = Intent(
            AppContextHolder.context,
            SchemeFilterActivity::class.java
        )
        val scheme = "voiceapp://message/single_chat"
        if (!scheme.isBlank()) {
            try {
                // The contact id is appended as the userId query parameter. If building the URI
                // throws, the intent is left without data and is still used for the PendingIntent.
                intent.data = Uri.parse(scheme).buildUpon()
                    .appendQueryParameter("userId", message.contactId).build()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // FLAG_UPDATE_CURRENT updates a matching existing PendingIntent instead of creating a
            // new one. FLAG_MUTABLE states the mutability that Android 12 and later require to be
            // declared.
            contentIntent = PendingIntent.getActivity(
                AppContextHolder.context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        }
    }
}
