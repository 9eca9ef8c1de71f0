/*
 * Builds a date-picker popup that lists policy dates in a RecyclerView. The window inflates its
 * own layout, is focusable and closes on an outside touch or the back key. It tints its card when
 * type is 1. Row clicks go to a listener built around this window, and the opener assigns
 * selectListener after construction.
 */
package superadmin.ui

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.context.AppContextHolder
import app.image.DpConverter as DimensionUtils
import androidx.core.content.ContextCompat

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SuperAdminInfoPolicyDate
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminPolicyRecordsDateAdapter

class SuperAdminDatePopupWindow(context: Context, type: Int, val data: List<SuperAdminInfoPolicyDate>) : PopupWindow(context) {

    var selectListener: SuperAdminDateSelectListener? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_super_admin_policy_records_date, null)
        this.contentView = contentView

        // The width is fixed at 261 dp, and the height follows the list's content.
        width = DimensionUtils.dp(261)
        height = WindowManager.LayoutParams.WRAP_CONTENT


        /*设置弹出窗体动画效果*/setAnimationStyle(android.R.style.Animation_Dialog)
        /*设置弹出窗体的背景*/
        this.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_window_transparent))
        /*设置点击窗体外边窗体消失*/isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        val cvRoot: CardView? = contentView.findViewById(R.id.cv_root)

        // Back presses on the content are consumed and close the window. Other keys return false
        // so they pass on.
        contentView.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }
        // Any other type keeps the card's default background from the layout.
        if (type == 1) {
            cvRoot?.setCardBackgroundColor(ContextCompat.getColor(AppContextHolder.appContext, R.color.color_BA9854))
        }
        val rvRecords: RecyclerView? = contentView.findViewById(R.id.rv_list)
        rvRecords?.layoutManager = LinearLayoutManager(context)
        // The adapter gets a mutable copy of data, so changes to its list leave the data property
        // as it was.
        rvRecords?.adapter = SuperAdminPolicyRecordsDateAdapter(R.layout.item_super_admin_policy_records_date, data.toMutableList<Any?>()).apply {
            onItemClickListener = SelectItemClickListener(this@SuperAdminDatePopupWindow)
        }
    }
}
