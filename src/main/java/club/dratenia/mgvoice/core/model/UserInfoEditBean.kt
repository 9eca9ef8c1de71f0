/*
 * Holds profile edit fields that are all nullable and null by default, so a caller fills only the
 * fields it changes.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
class UserInfoEditBean(
        var nick: String? = null,
        var icon: String? = null,
        var sex: String? = null,
        var birthday: String? = null,
        var country: String? = null,
        var introduction: String? = null,
        var bg_pics: ArrayList<String>? = null,
        var del_pic_ids: ArrayList<Int>? = null,
        var greet_id: Long? = null
) {

    companion object {
        /**
         * Builds an edit that carries only greet_id.
         */
        fun updateUserGreet(greetId: Long) = UserInfoEditBean(greet_id = greetId)
    }
}
