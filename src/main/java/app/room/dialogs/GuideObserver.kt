package app.room.dialogs

import club.dratenia.mgvoice.core.stat.api.SalamStatManager

/**
 * The room input guide's confirm: records the send-word step of the new-user guide, as
 * GuideUpMicStat does for the up-mic step.
 */
class GuideObserver : () -> Unit {
    override fun invoke() {
        val map = hashMapOf("torririx_operateType_var" to "sendWord", "torririx_operateResult_var" to "OK")
        SalamStatManager.getInstance().statEvent("torririx_newGuideOperate", map)
    }
}
