/*
 * Adapts a lucky draw dialog into a plain config callback that only passes each model to the
 * dialog's showConfig, without rebuilding its grid or adapter.
 */
package app.room.award

import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.model.LuckyDrawConfigModel

fun interface ApplyConfigCallback :
    (LuckyDrawConfigModel) -> Unit {

    companion object {
        operator fun invoke(fragment: LuckyDrawDialogFragment): ApplyConfigCallback {
            return ApplyConfigCallback {
                fragment.showConfig(it)
            }
        }
    }
}
