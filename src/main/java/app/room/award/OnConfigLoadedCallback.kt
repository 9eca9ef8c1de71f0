/*
 * Turns a loaded config into the visible grid. It swaps the loading bar for the content group and
 * lays out a four-column grid over the main adapter.
 */
package app.room.award

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.LuckyDrawDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.luckydraw.model.LuckyDrawConfigModel

fun interface OnConfigLoadedCallback :
    (LuckyDrawConfigModel) -> Unit {

    companion object {
        operator fun invoke(fragment: LuckyDrawDialogFragment): OnConfigLoadedCallback {
            // When binding is null, the view steps are skipped, but the data and config still
            // reach the adapter and dialog.
            return OnConfigLoadedCallback {
                val model = it
                fragment.binding?.group1LuckyDraw?.showView()
                fragment.binding?.pbLuckyDrawLoading?.setGone()
                // A new layout manager is made each time, replacing any earlier one.
                val manager = StaggeredGridLayoutManager(
                    4,
                    StaggeredGridLayoutManager.VERTICAL
                )
                fragment.binding?.rvLuckyDrawContent?.layoutManager = manager
                fragment.binding?.rvLuckyDrawContent?.adapter = fragment.getMainAdapter()
                fragment.getMainAdapter().setNewData(model.data)
                // Runs after setNewData so the config is applied once the items are in place.
                fragment.showConfig(model)
            }
        }
    }
}
