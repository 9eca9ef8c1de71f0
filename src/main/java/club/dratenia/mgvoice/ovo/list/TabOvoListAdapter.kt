/*
 * Binds the rows of the user list. Type 1 rows show an OvoUser's avatar, country flag and name,
 * online state and a call button, and type 2 rows show the OvoExtra banner carousel. Any other
 * view type, placeholders included, is left as inflated. Once the row is laid out, its size is
 * passed to the avatar loader. Each branch sets visibility both ways, so a recycled row does not
 * keep the previous user's flag, country or state.
 */
package club.dratenia.mgvoice.ovo.list

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding2.ImagePipelineInitializer
import app.chat.helper.loadRoomAvatar
import app.chat.view.clipToRoundedOutline
import app.chat.view.isRtlLocale
import app.common.resource.ResourceHelper
import app.room.navigation.BannerClickListener
import app.room.navigation.DialClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.BaseBanner
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.ovo.list.model.OvoExtra
import club.dratenia.mgvoice.ovo.list.model.OvoUser
import com.chad.library.adapter.base.BaseViewHolder
import app.image.DpConverter as DensityUtils

/**
 * The list is cast to MutableList because TabOvoFragment clears and adds to adapter.data directly,
 * so the list passed in must support those changes.
 */
class TabOvoListAdapter(data: List<Any?>?) :
    BaseTorririxQuickAdapter<Any, BaseViewHolder>(data as MutableList<Any>?) {
    override fun convert(holder: BaseViewHolder, item: Any?) {
        when (holder.itemViewType) {
            1 -> {
                val ovo = item as OvoUser
                val width = holder.itemView.getWidth()
                val height = holder.itemView.getHeight()
                val point = Point()
                // Before the first layout the row measures 0, so the point stays at 0,0.
                if (width > 0 && height > 0) {
                    point.x = width
                    point.y = height
                }
                // Each user row needs a non-null user; a null one throws here.
                val user: User = ovo.user!!
                val avatarImageView = holder.getView<BaseImageView>(R.id.image)
                loadRoomAvatar(
                    avatarImageView,
                    user.getRealAvatarUrl(),
                    false,
                    point
                )
                val country_icon_view = holder.getView<View>(R.id.country_icon) as BaseImageView
                // A missing or empty icon hides the flag with INVISIBLE, which keeps its space,
                // whereas the country text below uses GONE.
                if (user.countryIcon != null && user.countryIcon.isNotEmpty()) {
                    country_icon_view.visibility = View.VISIBLE
                    val request = ImagePipelineInitializer.createViewUrlRequest(
                        country_icon_view,
                        user.countryIcon
                    )
                    request.setRadiusPx(
                        country_icon_view.resources.getDimensionPixelSize(
                            R.dimen.qb_px_3
                        )
                    )
                    request.borderWidth = 1
                    // The flag is drawn at 22 by 16 dp with rounded corners and a border 1 wide in
                    // the background colour.
                    request.setSize(
                        DensityUtils.dp2px(22),
                        DensityUtils.dp2px(16)
                    )
                    request.setBorderColorRes(
                        R.color.common_bg_color
                    )
                    request.load()
                } else {
                    country_icon_view.visibility = View.INVISIBLE
                }
                val country_text = holder.getView<BaseCoreTextView>(R.id.country_text)
                if (user.country != null && user.country.isNotEmpty()) {
                    country_text.visibility = View.VISIBLE
                    country_text.text = user.intl_country
                } else {
                    country_text.visibility = View.GONE

                }
                // The dial listener is replaced on every bind, so a recycled row calls the user it
                // now shows.
                holder.getView<ImageView>(R.id.call_icon).setOnClickListener(
                    DialClickListener(ovo)
                )
                holder.getView<BaseCoreTextView>(R.id.tv_user_name).text = user.name

                holder.getView<TextView>(R.id.state).let {
                    val drawable: Drawable
                    // Any state other than -1 counts as online.
                    if (ovo.state != -1) {
                        it.text = ResourceHelper.getString2(R.string.ovo_online)
                        drawable = it.resources.getDrawable(R.drawable.ovo_state_indicator_online)
                    } else {
                        it.text = ResourceHelper.getString2(R.string.ovo_offline)
                        drawable = it.resources.getDrawable(R.drawable.ovo_state_indicator_offline)
                    }

                    // The indicator sits at the start of the text: on the right for RTL locales,
                    // on the left otherwise.
                    if (this.isRtlLocale()) {
                        it.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                    } else {
                        it.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                }
            }

            2 -> {
                val ovoExtra = item as OvoExtra
                val baseBanner = holder.getView<BaseBanner>(R.id.banner_view)
                // A missing banner passes null to setBannerData.
                baseBanner.setBannerData(
                    if (ovoExtra.banner != null) ovoExtra.banner!!
                        .banners else null
                )
                val radius = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10)
                // Rounds the banner's corners to a qb_px_10 radius.
                clipToRoundedOutline(
                    radius,
                    baseBanner
                )
                baseBanner.setOnBannerItemClickListener(
                    BannerClickListener(baseBanner)
                )
            }
        }
    }
}
