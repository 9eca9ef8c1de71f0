/*
 * Binds each CP row of the space screen's switcher list. The activity sets selectedPosition, rtl
 * and lockSwitch and then refreshes the whole list. A CP with status 1 is marked as showing, with
 * a badge and label. Only the selected row that is not showing, and only while unlocked, gets a
 * button that calls SwitchedClickListener with the row's CP. Each row also shows its avatar, its
 * level and a rank marker.
 */
package club.dratenia.mgvoice.m_userhome.cp.space

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.m_userhome.model.CpUser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import eltavo.CpSpaceActionHandler
import eltavo.SwitchedClickListener
import app.chat.view.setGone
import app.chat.view.showView

/**
 * CP 空间 - CP切换适配器
 * 使用 BaseQuickAdapter 实现
 */
class CpSwitchAdapter(
    layoutResId: Int,
    data: MutableList<Any?>?,
) : BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {

    /**
     * Compared with each holder's adapterPosition, so after a change every row must be rebound.
     */
    var selectedPosition: Int = 0
    var onSwitchListener: CpSpaceActionHandler? = null
    var rtl: Boolean = false
    var lockSwitch: Boolean = false

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val data = item as CpUser?
        val tvShowBtn = helper.getView<TextView>(R.id.tv_showBtn)
        val isSelect: Boolean = selectedPosition == helper.adapterPosition
        val isCurrentlyShowing = data?.status == 1
        if (isSelect && !isCurrentlyShowing && !lockSwitch) {
            tvShowBtn.showView()
            tvShowBtn.setOnClickListener(SwitchedClickListener(this, 0, data))
        } else {
            tvShowBtn.setGone()
        }

        val showingImage = helper.getView<ImageView>(R.id.iv_showing)
        // RTL 切换时水平翻转
        if (rtl) {
            showingImage.scaleX = -1f
        } else {
            showingImage.scaleX = 1f
        }

        // 设置显示状态
        if (isCurrentlyShowing) {
            showingImage.visibility = View.VISIBLE
        } else {
            showingImage.visibility = View.GONE
        }
        // BaseViewHolder.setGone's flag is the visible state: true gives VISIBLE, false gives
        // GONE.
        helper.setGone(R.id.tv_showing, isCurrentlyShowing)
        helper.setGone(R.id.view_selected, isSelect)
        // 加载头像
        val ivCpIcon: CommonAvatarView? = helper.getView(R.id.iv_cp_icon)
        ivCpIcon?.let { CommonAvatarView.bindAvatar(it, data?.userInfo) }

        val level = data?.level
        // A null level renders as just "LV".
        helper.setText(R.id.tv_cp_level, "LV${level ?: ""}")
        // Rows 0–2 show rank images; from row 3 on, the image is set to INVISIBLE and the number
        // text, for example "4", is shown instead.
        val numImg = when (helper.adapterPosition) {
            0 -> R.drawable.ic_cp_num1
            1 -> R.drawable.ic_cp_num2
            2 -> R.drawable.ic_cp_num3
            else -> R.drawable.ic_cp_num3
        }
        helper.setImageResource(R.id.iv_cp_num, numImg)
        helper.setText(R.id.tv_cp_num, (helper.adapterPosition + 1).toString())
        helper.setVisible(R.id.iv_cp_num, (helper.adapterPosition <= 2))
        helper.setVisible(R.id.tv_cp_num, (helper.adapterPosition > 2))
    }
}
