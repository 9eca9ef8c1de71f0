package club.dratenia.mgvoice.core.dialog

import app.common.resource.GamePanelItemClickListener
import app.common.withHttpResultContext
import app.log.Logger
import app.net.getDiscoverGamePanelList
import club.dratenia.mgvoice.R

// Loads the hot game list and binds it to the panel's list adapter.
class HotGameListCoroutine(private val panel: DialogGamePanel) {
    suspend operator fun invoke() {
        // Only a successful response with data is bound; anything else is just logged and leaves
        // the panel as it was.
        val result = getDiscoverGamePanelList()
        if (result.isSuccessFulAndDataNotNull()) {
            // An empty or null list keeps whatever the panel already shows.
            if (!result.data!!.list.isNullOrEmpty()) {
                // The adapter and its click listener are built once; later loads only replace the
                // adapter's data.
                if (panel.gamePanelAdapter == null) {
                    panel.gamePanelAdapter =
                        DialogGamePanel.GamePanelAdapter(
                            R.layout.item_dialog_game_panel, result.data?.list
                        ).apply {
                            setOnItemClickListener(
                                GamePanelItemClickListener(
                                    result, panel
                                )
                            )
                        }
                    panel.recyclerView?.adapter = panel.gamePanelAdapter
                } else {
                    panel.gamePanelAdapter?.setNewData(result.data?.list)
                }
            }
        } else {
            Logger.error(result.errMsg)
        }
    }
}
