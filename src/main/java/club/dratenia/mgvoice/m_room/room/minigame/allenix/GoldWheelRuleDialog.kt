/*
 * Shows a centered rule dialog, 90% of the screen wide and as tall as its content. Its text comes
 * from the "htmlContent" argument rendered as HTML, and the close icon and the space above the
 * content each get a click listener.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.minigame.allenix.view.GoldWheelTitleView
import app.common.context.HtmlTextUtils
import chat.dialog.DialogDismissClickListener
import app.allenix.listeners.GoldWheelRuleCloseListener
import app.common.resource.ResourceHelper
import com.blankj.utilcode.util.ScreenUtils

class GoldWheelRuleDialog : BaseDialogFragment() {

    override fun getLayoutId() = R.layout.room_gold_wheel_rule_dialog

    override fun getGravity() = Gravity.CENTER

    override fun getWidthLayout() = (ScreenUtils.getScreenWidth() * 0.9).toInt()

    override fun getHeightLayout() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Looks views up through the fragment's view rather than the parameter, and leaves the text
     * empty when there are no arguments or no "htmlContent".
     */
    override fun initViews(view: View?) {
        this.view?.findViewById<GoldWheelTitleView>(R.id.gold_wheel_title)?.apply {
            titleView?.text = ResourceHelper.getString(R.string.tips)
        }
        this.view?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener(GoldWheelRuleCloseListener(this))
        this.view?.findViewById<View>(R.id.view_top_space)?.setOnClickListener(DialogDismissClickListener(this, 1))

        this.view?.findViewById<TextView>(R.id.tv_content)?.let { htmlView ->
            arguments?.getString("htmlContent")?.let { htmlContent ->
                HtmlTextUtils.setHtmlText(htmlView, htmlContent)
            }
        }
    }

}
