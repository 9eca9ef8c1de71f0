/*
 * Holds the room, user, signature and stream settings used to join a call stream.
 */
package club.dratenia.mgvoice.ovo.call.model

data class StreamConf(
    val roomId: String,
    val userId: String,
    val userSig: String,
    val otherId: String,
    val streamId: String = "",
    val streamType: Int = 0,
    val sdkAppId: Int = 1400620189,
)
