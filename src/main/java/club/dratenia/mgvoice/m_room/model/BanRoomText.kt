package club.dratenia.mgvoice.m_room.model

import android.content.Context
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

/**
 * Pairs an integer request code with the text content for it.
 */
class BanRoomText(val requestCode: Int, val content: String) {

    /** Whether the option starts ticked (the limit dialogs tick their first time option). */
    var selected: Boolean = false

    constructor(requestCode: Int, selected: Boolean, content: String) : this(requestCode, content) {
        this.selected = selected
    }

    constructor(content: String, requestCode: Int) : this(requestCode, content)

    /** The text comes from a string resource, read through [context] or the application. */
    constructor(context: Context?, requestCode: Int, @StringRes textRes: Int) :
        this(requestCode, (context ?: Utils.getApp()).getString(textRes))

    companion object {
        /** Limit times, sent as the limit's punish status. */
        const val LIMIT_DEFAULT = 0
        const val LIMIT_TEN_MINUTE = 1
        const val LIMIT_ONE_HOUR = 2
        const val LIMIT_ONE_DAY = 3

        /** Limit reasons. */
        const val REASON_SEX_PICTURE = 1
        const val REASON_POLITICS = 2
        const val REASON_VULGAR = 3
        const val REASON_ADVERTISE = 4
        const val REASON_MEANINGLESS = 5
        const val REASON_OTHERS = 6
    }
}
