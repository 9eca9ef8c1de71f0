/*
 * Shows a wrap-content dialog announcing a game level change, filled from levelChangeMsg, which
 * must be set before initViews runs. initViews loads the header image, sets the tip text and
 * spreads the message's right list over one or two RecyclerView grids, each backed by the nested
 * adapter. The adapter's type sets the size of each item frame, so lists of three or more items
 * get smaller frames than a short single row.
 */
package club.dratenia.mgvoice.dialog

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding2.ImagePipelineInitializer
import app.chat.item.ActionClickListener
import app.image.DpConverter as DimensionUtils

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.game.GameLevelRight
import club.dratenia.mgvoice.core.widget.CommonDynamicImageView
import club.dratenia.mgvoice.m_message.message.GameLevelChangeMsgBean
import club.dratenia.mgvoice.m_room.room.settings.SettingsClickHandler

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DialogGameLevelChange : BaseDialogFragment() {

    var levelChangeMsg: GameLevelChangeMsgBean? = null

    override fun getLayoutId(): Int = R.layout.dialog_game_level_change

    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getWidthLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun isCanOutCancelable(): Boolean  = true

    override fun initViews(view: View?) {

        view?.findViewById<ViewGroup>(R.id.cl_dialog)?.setOnClickListener(SettingsClickHandler(this, 2))

        view?.findViewById<BaseImageView>(R.id.iv_top)?.run {
            // A missing picture URL becomes an empty string, and if loading fails the placeholder
            // is stretched with FIT_XY.
            ImagePipelineInitializer.createViewUrlRequest(this, levelChangeMsg?.pic?: "").run {
                failureScaleType = ImageView.ScaleType.FIT_XY
                load()
            }
        }

        view?.findViewById<TextView>(R.id.tv_tip)?.run {
            text = levelChangeMsg?.content
        }

        levelChangeMsg?.rightList?.let {
            // An empty list is skipped, which also avoids building a GridLayoutManager with zero
            // spans.
            if (it.isNotEmpty()) {
                val rightList = levelChangeMsg!!.rightList!!
                val rvLine1 = view?.findViewById<RecyclerView>(R.id.rv_line1)
                // The layout depends on the count. One or two items fill rv_line1 with one span
                // each at the default size. Exactly three fill rv_line1 with small frames. More
                // than three put the first three in rv_line1 and the rest in rv_line2; for
                // example, five items give a 3-span row and a 2-span row, all with small frames.
                if (rightList.size >= 3) {
                    val rvLine2 = view?.findViewById<RecyclerView>(R.id.rv_line2)
                    if (rightList.size == 3) {
                        rvLine1?.layoutManager = GridLayoutManager(context, 3)
                        rvLine1?.adapter = GameLevelChangeDialogRightAdapter(rightList.subList(0, 3), type = 1)
                    } else {
                        rvLine1?.layoutManager = GridLayoutManager(context, 3)
                        rvLine1?.adapter = GameLevelChangeDialogRightAdapter(rightList.subList(0, 3), type = 1)
                        rvLine2?.layoutManager = GridLayoutManager(context, rightList.size - 3)
                        rvLine2?.adapter = GameLevelChangeDialogRightAdapter(rightList.subList(3, rightList.size), type = 1)
                    }
                } else {
                    rvLine1?.layoutManager = GridLayoutManager(context, rightList.size)
                    rvLine1?.adapter = GameLevelChangeDialogRightAdapter(rightList)
                }
            }
        }

        view?.findViewById<TextView>(R.id.tv_checkDetails)?.run {
            setOnClickListener(ActionClickListener(this@DialogGameLevelChange, 2))
        }
    }

    /**
     * Binds each GameLevelRight to an award item that shows its icon and description; type changes
     * only the frame size.
     */
    class GameLevelChangeDialogRightAdapter constructor(
        data: List<GameLevelRight>?,
        val type: Int = 0
    ): BaseQuickAdapter<GameLevelRight, BaseViewHolder>(R.layout.item_game_level_change_award, data) {

        override fun convert(helper: BaseViewHolder, item: GameLevelRight?) {
            helper.getView<View>(R.id.iv_frame).layoutParams.apply {
                // The frame is resized on every bind: 88dp by default and 72dp when type is 1,
                // converted to pixels for both width and height.
                var widthAndHeight = 88
                if (type == 1) {
                    widthAndHeight = 72
                }
                width = DimensionUtils.dpToPx(widthAndHeight)
                height = DimensionUtils.dpToPx(widthAndHeight)
            }
            helper.setText(R.id.tv_name, item?.desc)
            helper.getView<CommonDynamicImageView>(R.id.iv_pic).run {
                setAutoReleaseWhenDetached(true)
                // A missing icon is loaded as an empty string.
                load(item?.icon ?: "", null)
            }
        }
    }
}
