/*
 * Handles incoming FCM messages and token refreshes. For a message with a notification payload, it
 * reports a push-show stat. It also builds a PendingIntent to SchemeFilterActivity carrying the
 * data payload's deeplink and report fields, and attaches it to a NotificationTarget. With an
 * image URL the notification goes through an image request; otherwise it is shown at once.
 */
package club.dratenia.mgvoice.push.fcm

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.deeplink.SchemeFilterActivity
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.image.EventBus
import app.binding2.ImagePipelineInitializer
import app.common.context.NotificationTarget
import push.notification.BitmapLoadCallback
import push.notification.FcmServiceWarmupRunnable
import push.notification.PushTracker

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        EventBus.post(FcmServiceWarmupRunnable())
        remoteMessage.also {
            // With no notification payload, one is built from the message data and kept on the
            // message so later reads see it.
            val notification = it.notification
            // Messages without a notification payload skip this whole block, so nothing is
            // reported or shown for data-only messages.
            notification?.apply {
                val title = this.title
                val body = this.body
                var imgUrl: String? = this.imageUrl?.toString()
                val deeplink = this.link?.toString()
                // The notification's link is parsed here only as a fallback image URL for the
                // check below; the tap target comes from the data payload instead.
                val imageUri = if (deeplink != null) Uri.parse(deeplink) else null
                val target = NotificationTarget(applicationContext)
                val data = remoteMessage.data
                val intent = Intent(applicationContext, SchemeFilterActivity::class.java)
                val deeplinkStr = data[PushResModel.KEY_DEEPLINK]
                val reportTitleStr = data[PushResModel.KEY_REPORT_TITLE]
                val reportContentStr = data[PushResModel.KEY_REPORT_CNT]
                val reportPushIdStr = data[PushResModel.KEY_REPORT_PUSH_ID]
                // A blank or missing data deeplink leaves the intent without data, so
                // SchemeFilterActivity is opened with no URI.
                if(!deeplinkStr.isNullOrBlank()){
                    intent.setData(Uri.parse(deeplinkStr))
                }
                // Only report fields present in the data payload enter the stat map;
                // SplashActivity builds its click event with the same keys.
                val map = hashMapOf<String, Any>()
                reportTitleStr?.let { _it->
                    map["torririx_pushTitle_var"] = _it
                }
                reportContentStr?.let { _it->
                    map["torririx_pushContent_var"] = _it
                }
                reportPushIdStr?.let { _it->
                    map["pushId_var"] = _it
                }
                SalamStatManager.getInstance().statEvent("torririx_pushShow",map)
                intent.putExtra("is_click_from_push",true)
                intent.putExtra(PushResModel.KEY_REPORT_TITLE, reportTitleStr)
                intent.putExtra(PushResModel.KEY_REPORT_CNT, reportContentStr)
                intent.putExtra(PushResModel.KEY_REPORT_PUSH_ID, reportPushIdStr)
                // Request code 0 is shared by every push, so with FLAG_UPDATE_CURRENT an earlier
                // PendingIntent with the same target and data gets its extras replaced by this
                // message's. FLAG_MUTABLE is the explicit mutability flag that Android 12 and
                // later require.
                val pendingIntent = PendingIntent.getActivity(
                    applicationContext, 0,
                    intent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                target.pendingIntent = pendingIntent
                if (imgUrl.isNullOrBlank()) {
                    imgUrl = imageUri?.toString()
                }
                if (!imgUrl.isNullOrBlank()) {
                    // The image loads through a new BaseImageView; showing the notification is
                    // left to BitmapLoadCallback, which gets the target, title and body.
                    ImagePipelineInitializer.createViewUrlRequest(
                        BaseImageView(applicationContext), imgUrl
                    ).apply {
                        bitmapCallback = BitmapLoadCallback(target, title, body)
                    }.load()
                } else {
                    target.show(275, title, body)
                }
            }
        }
    }

    override fun onNewToken(newToken: String) {
        // The new token is only recorded in PushTracker under "refresh_token".
        PushTracker.put("refresh_token", newToken)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
