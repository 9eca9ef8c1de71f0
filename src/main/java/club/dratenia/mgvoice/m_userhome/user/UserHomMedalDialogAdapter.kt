/*
 * Binds one medal level group in the user home medal dialog. Each row shows the level label with
 * its medal count in brackets and a level icon whose width depends on the label. Below that is a
 * nested four-column grid of the group's medals, built with UserHomeMedalDialogGridAdapter. Taps
 * on that grid go to a MedalItemClickListener that holds this adapter and the group. The grid is
 * hidden when the group has no medals.
 */
package club.dratenia.mgvoice.m_userhome.user

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImagePipelineInitializer
import app.image.DpConverter
import app.user.MedalChooseFunction
import app.user.MedalItemClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.MedalLevelBean
import club.dratenia.mgvoice.core.model.UserHomeMedalsBean
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UserHomMedalDialogAdapter :
    BaseTorririxQuickAdapter<UserHomeMedalsBean, BaseViewHolder> {

    var listener: MedalChooseFunction? = null

    constructor(layoutResId: Int, data: List<UserHomeMedalsBean>?) : super(
        layoutResId,
        data
    ) {
    }

    override fun convert(holder: BaseViewHolder, item: UserHomeMedalsBean) {
        holder.setText(R.id.tv_label, item.level)
            .setText(R.id.tv_count, StringBuilder().run {
                append("(")
                // A null medal list counts as empty, so the label reads "(0)"; three medals give
                // "(3)".
                append(item.medalLevelInfo.orEmpty().size)
                append(")")
                toString()
            })

        val ivLevel = holder.getView<BaseImageView>(R.id.iv_level)
        val levelLayoutParams = ivLevel.layoutParams
        // Longer level labels get a wider icon
        levelLayoutParams.width =  when (item.level) {
            "SSS" -> DpConverter.dpToPx(31)
            "SS" -> DpConverter.dpToPx(22)
            else -> DpConverter.dpToPx(13)
        }
        // Every level icon is 16dp tall, so an "SS" icon is 22 by 16 dp and an unknown label gets
        // 13 by 16 dp.
        levelLayoutParams.height = DpConverter.dpToPx(16)
        ImagePipelineInitializer.createViewUrlRequest(ivLevel, item.levelImg)
            .apply { failureScaleType = ImageView.ScaleType.FIT_XY }
            .load()

        val medalLevelInfo= item.medalLevelInfo
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

        // With nested scrolling off, the inner grid does not scroll on its own inside the dialog's
        // list.
        recyclerView.isNestedScrollingEnabled= false
        if (!medalLevelInfo.isNullOrEmpty()) {
            recyclerView.visibility=View.VISIBLE
            val context = recyclerView.context
            // A new layout manager and adapter are set on every bind, because a recycled holder
            // may still show another group's medals.
            recyclerView.layoutManager= GridLayoutManager(context, 4)

            val adapter: BaseQuickAdapter<MedalLevelBean, BaseViewHolder> =
                UserHomeMedalDialogGridAdapter(R.layout.item_user_home_medal_dialog_medal,
                        item.medalLevelInfo!!)
            adapter.setOnItemClickListener(MedalItemClickListener(this, item))
            recyclerView.adapter= adapter
        } else {
            recyclerView.visibility=View.GONE
        }
    }
}
