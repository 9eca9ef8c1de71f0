/*
 * Request body for a push token; token_type defaults to 1 when omitted.
 */
package club.dratenia.mgvoice.push.fcm

import androidx.annotation.Keep

@Keep
class PushReqModel(
    val push_token:String,
    val token_type:Int = 1
) {
}
