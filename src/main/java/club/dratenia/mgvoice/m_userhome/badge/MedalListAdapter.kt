/*
 * Binds each MedalBean into a grid cell with its title, a badge sized by imageSize and a red dot.
 * The title is orange when achieve is 1 and white for any other value. The badge flag is true only
 * when achieve is 0, and the dot shows only when canActive is 1.
 */
package club.dratenia.mgvoice.m_userhome.badge

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalBean
import club.dratenia.mgvoice.core.widget.UserBadgesView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import color.ColorResolver
import com.chad.library.adapter.base.BaseViewHolder
import app.common.bindBadge
import kotlin.Pair

class MedalListAdapter(layoutResId: Int, data: MutableList<MedalBean>) :
    BaseTorririxQuickAdapter<MedalBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Set by the owning fragment before items bind. A null value is passed on to bindBadge as it
     * is.
     */
    var imageSize: Pair<Int, Int>? = null

    override fun convert(helper: BaseViewHolder, item: MedalBean) {
        val tvName = helper.getView<TextView>(R.id.tv_medalName)
        tvName.text = item.title
        // 是否已获得 已获得徽章显示橙色，未获得显示白色
        if (item.achieve == 1) {
            tvName.setTextColor(
                ColorResolver.getColor(
                    AppContextHolder.context,
                    R.color.color_E69509
                )
            )
        } else {
            tvName.setTextColor(Color.WHITE)
        }
        helper.getView<UserBadgesView>(R.id.medalView).run {
            // Set on every bind, before bindBadge, because recycled holders carry values from
            // earlier items.
            source = "medalListFragment"
            // 未获得显示灰色头像
            bindBadge(imageSize, item.image, item.achieve == 0)
        }
        // 是否有可激活的徽章
        helper.getView<View>(R.id.v_redDot).visibility =
            if (item.canActive == 1) View.VISIBLE else View.GONE
    }
}
