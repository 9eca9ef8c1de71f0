/*
 * A bottom-anchored dialog that hosts an H5 game fragment inside a container sized from the game's
 * configured width and height. initViews reads the game model and room id from the arguments and
 * derives an aspect ratio. It then sizes the container and adds a child game fragment that gets
 * the same model and room id. The aspect ratio set in initViews is also what decides the
 * full-screen, height and layout answers given to the base dialog. The child is given a fallback
 * that dismisses this dialog if it cannot show the game.
 */
package club.dratenia.mgvoice.m_room.room.minigame.h5game

import app.game.h5.GameModelBundle
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.commit
import com.blankj.utilcode.util.BarUtils
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.game.H5Config
import club.dratenia.mgvoice.core.model.game.H5GameModel
import app.window.NotchCompat
import com.blankj.utilcode.util.ScreenUtils

class H5BAISHUNGameDialogFragment : BaseDialogFragment() {

    private var gameFragment: H5BAISHUNGameFragment? = null
    private var aspectRatio: Double = 0.0
    private var roomId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_h5_baishun_game
    }

    override fun initViews(view: View?) {
        // On Android 13 and later the model is read through GameModelBundle, and on older versions
        // through the serializable "h5GameModel" key. A missing model becomes an empty
        // H5GameModel, so later steps never see null.
        val mH5GameModel: H5GameModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (arguments?.let { GameModelBundle.getGameModel(it) } as H5GameModel?) ?: H5GameModel()
        } else {
            (arguments?.getSerializable("h5GameModel") as H5GameModel?) ?: H5GameModel()
        }
        roomId = arguments?.getString("room_id", "") ?: ""

        val mH5GameConfig: H5Config = mH5GameModel.gameConfig ?: H5Config()
        val width: Int = mH5GameConfig.width ?: 0
        val height: Int = mH5GameConfig.height ?: 0

        //有房间id，游戏自适应比例
        if (roomId.isNotEmpty() && width > 0 && height > 0) {
            aspectRatio = width.toDouble() / height.toDouble()
        }

        //游戏窗口设置
        view?.findViewById<FrameLayout>(R.id.fl_BSGameContainer)?.apply {
            val screenWidth = ScreenUtils.getScreenWidth()
            layoutParams.width = screenWidth

            if (aspectRatio > 0) {
                // For example, a 750 by 1000 config gives a ratio of 0.75, so on a 1080 px wide
                // screen the container becomes 1080 by 1440.
                layoutParams.height = (screenWidth / aspectRatio).toInt()
            } else {
                // Without a ratio, the container takes the full screen height minus the status
                // bar.
                val statusBarHeight = BarUtils.getStatusBarHeight()
                val screenHeight = ScreenUtils.getScreenHeight()
                layoutParams.height = screenHeight - statusBarHeight
            }
        }

        val rect = activity?.let {
            NotchCompat.currentICutoutScreenSupportStrategy.shouldHandleWindow(it.window)
            NotchCompat.currentICutoutScreenSupportStrategy.getWindowFlags(it.window)
            NotchCompat.currentICutoutScreenSupportStrategy.getWindowBounds(it.window)
        } ?: Rect()

        rect.toString()
        val mRole = 0
        //加载H5游戏
        gameFragment = H5BAISHUNGameFragment().apply {
            arguments = Bundle().apply {
                putSerializable("h5GameModel", mH5GameModel)
                putString("room_id", this@H5BAISHUNGameDialogFragment.roomId)
                putInt("role", mRole)
                // A height of 0 means the child's side margin branch, which requires a positive
                // height, is skipped.
                putInt("height", 0)
            }
            // The child calls this when its web view cannot be created or the game URL is empty,
            // which closes the whole dialog.
            fallbackAction = { this@H5BAISHUNGameDialogFragment.dismiss() }
        }
        // Committing with state loss allowed means the add goes through even after the host's
        // state has been saved, instead of throwing.
        childFragmentManager.commit(allowStateLoss = true) {
            add(R.id.fl_BSGameContainer, gameFragment!!, null)
        }
    }

    /**
     * Full screen only when no ratio was derived, matching the container height chosen in
     * initViews.
     */
    override fun isFullScreen(): Boolean {
        return aspectRatio <= 0
    }

    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * With a ratio the dialog wraps the container's computed height and sits at the bottom;
     * without one it fills the screen.
     */
    override fun getHeightLayout(): Int {
        return if (aspectRatio > 0) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int = Gravity.BOTTOM

}
