/*
 * Builds, on demand, a carousel over the dialog's main grid data.
 */
package app.room.award

import app.room.minigame2.Carousel
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.model.LuckyDrawContentItem
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyDrawResult

fun interface LuckyDrawAdapterFactory :
    () -> Carousel<LuckyDrawContentItem, LuckyDrawResult> {

    companion object {
        /**
         * Each call makes a new Carousel and adds it as another lifecycle observer of the
         * fragment.
         */
        operator fun invoke(fragment: LuckyDrawDialogFragment): LuckyDrawAdapterFactory {
            return LuckyDrawAdapterFactory {
                Carousel(
                    Carousel.Builder<LuckyDrawContentItem, LuckyDrawResult>().apply {
                        // The adapter's own list is passed, so the carousel and grid act on the
                        // same items.
                        dataList = fragment.getMainAdapter().data
                        // Two rows by four columns gives eight cells per page.
                        row = 2
                        column = 4
                        listener = fragment
                    }
                ).apply {
                    fragment.lifecycle.addObserver(this)
                }
            }
        }
    }
}
