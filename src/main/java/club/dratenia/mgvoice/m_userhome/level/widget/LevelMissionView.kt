/*
 * Shows one level-up mission as a title, a description and a done-count text with an optional
 * progress bar. The constructor reads the title, description, progress flag and maximum from
 * styled attributes, fills the views, then calls setTask(0) so the count starts at zero. setTask
 * rebuilds the whole count text from showProgress and maxValue on every call, so changes to those
 * fields only show up on the next setTask.
 */
package club.dratenia.mgvoice.m_userhome.level.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.databinding.ViewLevelMissionBinding
import color.ColorResolver
import app.common.context.AppContextHolder
import qsbk.app.chat.common.support.constraint.ConstraintLayoutWrapper
import segment.ColorSpanText
import app.common.span.SpannableBuilder
import userhome.ThemeAttrIds
import app.chat.view.isRtlLocale

class LevelMissionView(context: Context, attrs: AttributeSet?) : ConstraintLayoutWrapper(context, attrs, 0) {

    val binding = ViewLevelMissionBinding.inflate(LayoutInflater.from(context), this)

    var showProgress = false

    var maxValue = 0

    init {
        // getString and getBoolean take indexes into the ThemeAttrIds.ATTRS array: 1 is the title,
        // 0 the description, 3 the progress flag (default true) and 2 the maximum (default 100).
        val typedArray = context.obtainStyledAttributes(attrs, ThemeAttrIds.ATTRS)
        try {
            var title = typedArray.getString(1) ?: ""
            val desc = typedArray.getString(0) ?: ""
            showProgress = typedArray.getBoolean(3, true)
            maxValue = typedArray.getInteger(2, 100)
            // A blank attribute leaves the layout's own text in place.
            if (!title.isBlank() && binding != null) {
                binding?.tvLevelUpgradeLabel?.text = title
            }
            if (!desc.isBlank() && binding != null) {
                binding?.tvLevelUpgradeDesc1?.text = desc
            }
            // This step only shows the bar; when the flag is false, setTask(0) below hides it.
            if (showProgress) {
                binding?.pbLevelUpgrade?.max = maxValue
                binding?.pbLevelUpgrade?.visibility = View.VISIBLE
            }
            setTask(0)
        } finally {
            // Runs in finally so the TypedArray is recycled even if filling a view throws.
            typedArray.recycle()
        }
    }

    /**
     * finish is the number of completed steps; in progress mode it is also the bar position.
     */
    fun setTask(finish: Int) {
        val spannableBuilder = SpannableBuilder()
        if (showProgress) {
            // Both orders colour finish orange and maxValue grey, but in RTL locales max comes
            // first: finish 3 and maxValue 10 build "10/3" instead of "3/10".
            if (this.isRtlLocale()) {
                spannableBuilder.append(ColorSpanText(maxValue.toString()).apply {
                    color = ColorResolver.getColor(AppContextHolder.context, R.color.secondaryText)
                    style = 2
                })
                spannableBuilder.append(ColorSpanText("/$finish").apply {
                    color = ColorResolver.getColor(AppContextHolder.context, R.color.common_orange_color)
                    style = 2
                })
            } else {
                spannableBuilder.append(ColorSpanText(finish.toString()).apply {
                    color = ColorResolver.getColor(AppContextHolder.context, R.color.common_orange_color)
                    style = 2
                })
                spannableBuilder.append(ColorSpanText("/$maxValue").apply {
                    color = ColorResolver.getColor(AppContextHolder.context, R.color.secondaryText)
                    style = 2
                })
            }
            binding?.pbLevelUpgrade?.visibility = View.VISIBLE
            binding?.pbLevelUpgrade?.progress = finish
        } else {
            // Without progress the bar is removed from layout and only the orange count, such as
            // "3", is shown.
            binding?.pbLevelUpgrade?.visibility = View.GONE
            spannableBuilder.append(ColorSpanText(finish.toString()).apply {
                color = ColorResolver.getColor(AppContextHolder.context, R.color.common_orange_color)
                style = 2
            })
        }
        binding?.tvLevelUpgradeTask?.text = spannableBuilder.build()
    }

}
