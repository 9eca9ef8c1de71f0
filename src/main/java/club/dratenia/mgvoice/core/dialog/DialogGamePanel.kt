/*
 * A full-width, bottom-anchored dialog that shows games in a four-column grid. initViews finds the
 * RecyclerView and then launches HotGameListCoroutine with this dialog. GamePanelAdapter binds
 * each item as a GameList with a rounded picture and a title. openGame starts the chosen H5 game
 * through the room provider and reports the click with its position.
 */
package club.dratenia.mgvoice.core.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImagePipelineInitializer
import app.discover.gameui.GameListCallback
import app.net.TraceReporter
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.core.model.game.GameList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import gift.receiver.ReceiverLiveDataFactory

class DialogGamePanel : BaseDialogFragment() {

    /**
     * Internal, so code elsewhere in the module can reach these; recyclerView is set in initViews
     * and stays null until then.
     */
    internal var recyclerView: RecyclerView? = null
    internal var gamePanelAdapter: GamePanelAdapter? = null
    var panelHelper: GameListCallback? = null

    override fun getWidthLayout(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_game_panel

    }

    override fun getGravity(): Int {
       return Gravity.BOTTOM
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initViews(view: View?) {
        recyclerView = view?.findViewById(R.id.rv_game)
        recyclerView?.layoutManager = GridLayoutManager(context, 4)
        // The coroutine object is built with this dialog and invoked at once, inside a scope that
        // waits for the CREATED state.
        lifecycleScope.launchWhenCreated { HotGameListCoroutine(this@DialogGamePanel)() }
    }

    fun openGame(
        gameModel: GameList, position: Int?
    ) {
        // If the dialog is not attached to an activity, nothing runs, including the click report.
        // A null room provider skips only the game start.
        activity?.run {
            RoomProviderManager.sIRoomProvider?.startH5Game(this, gameModel, ReceiverLiveDataFactory(1) as () -> Unit)
            TraceReporter.reportGameClick(gameModel.gameConfig?.id, position, 0)
        }
    }

    class GamePanelAdapter(layout: Int, data: MutableList<Any?>?) :
        BaseQuickAdapter<Any,
            BaseViewHolder>(layout, data) {
        /**
         * Items are cast to GameList?; a null item loads an empty picture URL and sets a null
         * title.
         */
        override fun convert(helper: BaseViewHolder, item: Any?) {
            val gameModel = item as GameList?
            val config = ImagePipelineInitializer.createViewUrlRequest(
                helper.getView<BaseImageView>(R.id.iv_game), gameModel?.pic ?: ""
            )
            // Corners are rounded by 8dp, and a failed load is drawn with FIT_XY scaling.
            config.setRadiusDp(8)
            config.failureScaleType = ImageView.ScaleType.FIT_XY
            config.load()
            helper.setText(R.id.tv_gameName, gameModel?.title)
        }
    }

}
