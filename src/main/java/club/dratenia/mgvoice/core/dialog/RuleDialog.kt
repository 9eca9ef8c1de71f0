/*
 * Shows a centred confirm dialog, three quarters of the screen width wide, with a title and HTML
 * rule text taken from its arguments. Factory.create stores the given HTML together with the CP
 * rules title string under the two keys that initViews reads. initViews sets the title, renders
 * the HTML into the content view, enlarges the scroll area for long texts and closes the dialog on
 * confirm.
 */
package club.dratenia.mgvoice.core.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import app.common.resource.ResourceHelper
import app.image.DpConverter
import com.blankj.utilcode.util.ScreenUtils
import app.common.context.HtmlTextUtils

class RuleDialog : BaseDialogFragment() {


    override fun getWidthLayout(): Int {
        // For example, a 1080 px wide screen gives 810 px, with the fraction truncated by toInt.
        return (ScreenUtils.getScreenWidth() * 0.75).toInt()
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_rule
    }

    override fun initViews(view: View?) {
        val content = view?.findViewById<TextView>(R.id.tv_content)
        val arguments = arguments
        val htmlTitle = arguments?.getString("title")
        htmlTitle?.let {
            // The title is looked up through this.view rather than the view parameter, and the
            // layout title stays when no "title" argument exists.
            this.view?.findViewById<TextView>(R.id.tv_title)?.text = it
        }
        val scrollView = view?.findViewById<ScrollView>(R.id.sl_content)
        val htmlContent = getArguments()?.getString("htmlContent")
        htmlContent?.let {
            //达到400个字时扩大展示高度
            if (it.length >= 400) {
                // A content string of 400 or more characters fixes the scroll area at 350 dp,
                // while 399 keeps the layout height. The !! throws if the layout has no
                // sl_content.
                val layoutParams = scrollView!!.layoutParams
                layoutParams.height = DpConverter.dpToPx(350)
                scrollView.layoutParams = layoutParams
            }
            content?.let { textContent ->
                HtmlTextUtils.setHtmlText(textContent, it)
            }
        }
        // Confirming only closes the dialog.
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * create takes raw HTML. Its title is always the CP rules string, regardless of the content.
     */
    object Factory {
        @JvmStatic
        fun create(content: String): RuleDialog {
            val title = ResourceHelper.getString2(R.string.userhome_cp_rules)
            return RuleDialog().apply {
                this.arguments = Bundle().apply {
                    this.putString("htmlContent", content)
                    this.putString("title", title)
                }
            }
        }
    }

}
