/*
 * Builds a payload whose MultiLang carries four texts: en, ar, fr and tr. Each text is formatted
 * from its own room_family_recall_receiver_enter_room string resource, with the user's name as the
 * argument.
 */
package club.dratenia.mgvoice.m_room.model.message

import androidx.annotation.Keep
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MultiLang
import club.dratenia.mgvoice.core.model.MultiLangContent
import app.image.StringFormatter

@Keep
class RoomClientSendMessageData {

    /**
     * Stays null unless a builder such as buildRoomFamilyRecallReceiverData sets it.
     */
    var langs: MultiLang? = null

    companion object {

        /**
         * Every language resource receives the same userName argument, so all four variants name
         * the same user. Languages other than these four are left unset by this builder.
         */
        fun buildRoomFamilyRecallReceiverData(userName: String): RoomClientSendMessageData {
            return RoomClientSendMessageData().apply {
                langs = MultiLang().apply {
                    // Each language is filled on its own from its own resource. Adding a language
                    // means adding one more resource and one more assignment here.
                    en = MultiLangContent(
                        StringFormatter.getString(
                            R.string.room_family_recall_receiver_enter_room_en,
                            userName
                        )
                    )
                    ar = MultiLangContent(
                        StringFormatter.getString(
                            R.string.room_family_recall_receiver_enter_room_ar,
                            userName
                        )
                    )
                    fr = MultiLangContent(
                        StringFormatter.getString(
                            R.string.room_family_recall_receiver_enter_room_fr,
                            userName
                        )
                    )
                    tr = MultiLangContent(
                        StringFormatter.getString(
                            R.string.room_family_recall_receiver_enter_room_tr,
                            userName
                        )
                    )
                }
            }
        }

    }

}
