/*
 * Runtime-retained annotation whose companion object holds the string tags used as source
 * identifiers.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@StringDef
@Retention(AnnotationRetention.RUNTIME)
annotation class ShowGiftPanelFrom {
    companion object {

        /**
         * USER_MESS through HOST_WISH are mutable vars, not const, so unlike the last three they
         * cannot be annotation arguments.
         */
        var USER_MESS = "userMess"

        var GIFT = "gift"

        var CRYSTAL = "crystal"

        var BOSS_SEAT = "bossSeat"

        var HOST_WISH = "hostWish"

        const val FREE_GIFT = "freeGift"

        const val LUCKY_DRAW_RECORD = "luckyDrawRecord"

        const val OVO = "ovo"
    }
}
