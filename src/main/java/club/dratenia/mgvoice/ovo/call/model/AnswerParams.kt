package club.dratenia.mgvoice.ovo.call.model

import at.b_2

import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent

data class AnswerParams(
    @b_2("room_id") val roomId: String,
    @b_2("answer_key") val answerKey: String
) {
    /**
     * A missing roomId or answerKey becomes an empty string, since both fields are non-null.
     */
    constructor(event: OvoCalledEvent) : this(
        roomId = event.roomId ?: "",
        answerKey = event.answerKey ?: "",
    )
}
