/*
 * Gson request body for answering a call, built from a called event; a null room id or answer key
 * becomes an empty string.
 */
package club.dratenia.mgvoice.ovo.call.model

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent

data class AnswerParams(
    @SerializedName("room_id") val roomId: String,
    @SerializedName("answer_key") val answerKey: String
) {
    constructor(event: OvoCalledEvent) : this(
        roomId = event.roomId ?: "",
        answerKey = event.answerKey ?: "",
    )
}
