/*
 * Push payload model. Its companion keys name the entries read from the FCM data map. They also
 * name the intent extras that carry the deeplink and report fields from the notification to the
 * splash screen.
 */
package club.dratenia.mgvoice.push.fcm

import androidx.annotation.Keep

@Keep
data class PushResModel(
    val deeplink:String,
    val push_id:String,
    val report_title:String,
    val report_cnt:String,
    val report_push_id:String,
) {
    companion object{
        const val KEY_DEEPLINK = "deeplink"
        const val KEY_PUSH_ID = "push_id"
        const val KEY_REPORT_TITLE = "report_title"
        const val KEY_REPORT_CNT = "report_cnt"
        const val KEY_REPORT_PUSH_ID = "report_push_id"
    }
}
