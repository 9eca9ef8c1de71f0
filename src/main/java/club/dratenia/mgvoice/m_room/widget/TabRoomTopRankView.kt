/*
 * Renders one top-ranked entry (rank 1, rank 2 or any other rank) with an avatar, name, coin text,
 * tag row and an optional medal badge. Callers set baseUrl and roomTopRank before calling
 * bindData, because bindData and applyRankLayout both branch on them to pick sizes, backgrounds,
 * frame images and the coin colour. bindData calls setContentVisible, which applies the rank
 * layout, and then applies it a second time itself. After that it loads the avatar, sets the texts
 * and fills the tags. setGoldIcon stands apart and places the coin icon on the start side, moving
 * it to the end side under an RTL locale.
 */
package club.dratenia.mgvoice.m_room.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.common.bindBadge
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.m_room.databinding.LayoutTabRoomTopRankBinding
import color.ColorResolver
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.common.context.AppContextHolder
import app.binding2.ImagePipelineInitializer
import app.chat.helper.GenderTag
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.helper.TagInRoomBean
import app.chat.helper.TagNobleBean
import app.chat.helper.WealthLevelItem
import app.image.dp

class TabRoomTopRankView
    : FrameLayout {
    // Inflated and attached to this view during construction, so the binding's views exist before
    // any bind or layout call.
    val binding = LayoutTabRoomTopRankBinding.inflate(LayoutInflater.from(context), this, true)
    // Compared against fixed endpoint paths; with the empty default, the coin text is yellow, rank
    // 1 gets top1bg4 and no medal badge is shown.
    var baseUrl = ""
    // When true, the avatar request uses rounded corners instead of fade and progressive loading,
    // and the room-specific sizes and frame drawables are used.
    var roomTopRank = false

    // Binds one entry; the texts are always set, but the tags and medal badge are only touched
    // when items_ is non-null.
    @SuppressLint("SetTextI18n")
    fun bindData(rank: Int, name: String, avatarUrl: String?, glodCoinNum: String, items_: LevelUserBean?, showCountry: Boolean = true, locked: Boolean? = false, from: String?) {
        // Makes the description container and avatar visible; this call already applies the rank
        // layout, and the next line applies it again.
        setContentVisible(rank, false)
        applyRankLayout(rank)
        binding.ivAvatar?.let { avatar ->
            ImagePipelineInitializer.createViewUrlRequest(avatar, avatarUrl.orEmpty())
                .apply {
                    // Room ranks get a corner radius from qb_px_10; other ranks load with fade and
                    // progressive rendering instead.
                    if (roomTopRank) setRadiusPx(resources.getDimensionPixelOffset(R.dimen.qb_px_10)) else {
                        fadeEnabled = true
                        progressive = true
                    }
                    // locked is nullable, so both null and false skip the locked overlay.
                    if (locked == true) overlayResId = R.drawable.ic_overlay_room_locked_circle
                }.load()
        }
        binding.tvName?.text = name
        binding.tvCoin?.text = glodCoinNum
        // The received-gift list shows white coin text; any other baseUrl uses the yellow_text
        // colour.
        if (baseUrl == "/user/list/rank/gift/recv") {
            binding.tvCoin?.setTextColor(Color.WHITE)
        } else {
            binding.tvCoin?.setTextColor(ColorResolver.getColor(AppContextHolder.appContext, R.color.yellow_text))
        }
        // Without a LevelUserBean the method stops here, so the tag row and the medal badge keep
        // whatever an earlier bind left in them.
        if (items_ == null) return
        // Tags are added in a fixed order, and only the country tag can be left out, through
        // showCountry.
        val items = mutableListOf<TagBean>()
        items.add(TagBean(7, GenderTag(items_.gender)))
        if (showCountry) {
            items.add(TagBean(8, TagCountryBean(items_.countryIcon)))
        }
        items.add(TagBean(10, WealthLevelItem(items_.wealthLevelInfo)))
        items.add(TagBean(11, PersonalLevel(items_.level)))
        // A null nobleIcon is passed on as an empty string, so TagNobleBean always gets a non-null
        // value.
        items.add(TagBean(12, TagNobleBean(items_.nobleIcon ?: "")))
        items.add(TagBean(16, TagInRoomBean(items_, from)))
        binding.tagViewRecycler?.setTags(items)
        // The medal badge is shown only for the game rank list with a non-empty medalIcon; every
        // other case reaches setGone below.
        if (baseUrl == "/user/list/rank/game") {
            val medalIcon = items_.gameLevelInfo?.medalIcon
            if (!medalIcon.isNullOrEmpty()) {
                binding.ubvTop?.apply {
                    showView()
                    bringToFront()
                }
                // Rank 1 gets a 48dp square badge, and every other rank gets 32dp.
                val widthHeight = when (rank) {
                    1 -> 48.dp to 48.dp
                    else -> 32.dp to 32.dp
                }
                // Rank 1 places the badge at horizontal bias 0.7 with a 16dp bottom margin; other
                // ranks use a bias of 1.3 with no margin.
                val params = (binding.ubvTop?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    when (rank) {
                        1 -> {
                            horizontalBias = 0.7f
                            bottomMargin = 16.dp
                        }
                        else -> {
                            horizontalBias = 1.3f
                            bottomMargin = 0.dp
                        }
                    }
                }
                binding.ubvTop?.layoutParams = params
                // The non-null assertion holds because medalIcon was checked as non-empty just
                // above.
                binding.ubvTop?.bindBadge(widthHeight,
                        items_.gameLevelInfo?.medalIcon!!
                )
                // Returning here keeps the badge visible by skipping the setGone that follows.
                return
            }
        }
        // Reached when the list is not the game list, when the medal icon is missing, or when it
        // is empty.
        binding.ubvTop?.setGone()
    }

    // Hides or shows the avatar and the description container together, after reapplying the rank
    // layout for the given rank.
    fun setContentVisible(rank: Int, hidden: Boolean) {
        val visibility = if (hidden) View.GONE else View.VISIBLE
        applyRankLayout(rank)
        binding.llDescContainer?.visibility = visibility
        binding.ivAvatar?.visibility = visibility
    }

    // Sizes, stacks and decorates the views for a rank. Rank 1 uses fixed head and description
    // sizes, and other ranks take their head and avatar sizes from roomTopRank. For example, rank
    // 2 outside a room gives a 98x98 head and a 56x56 avatar (qb_px units).
    @SuppressLint("ResourceType")
    fun applyRankLayout(rank: Int) {
        binding.flTopRankHead?.layoutParams?.apply {
            width = when (rank) {
                1 -> resources.getDimensionPixelOffset(R.dimen.qb_px_350)
                else -> if (roomTopRank) resources.getDimensionPixelOffset(R.dimen.qb_px_92)
                else resources.getDimensionPixelOffset(R.dimen.qb_px_98)
            }
        }
        binding.flTopRankHead?.layoutParams?.apply {
            height = when (rank) {
                1 -> resources.getDimensionPixelOffset(R.dimen.qb_px_190)
                else -> if (roomTopRank) resources.getDimensionPixelOffset(R.dimen.qb_px_85)
                else resources.getDimensionPixelOffset(R.dimen.qb_px_98)
            }
        }
        // Rank 1 draws the description above the head frame and puts the name 10dp from the top;
        // other ranks draw the head on top and push the name down 75dp.
        if (rank == 1) {
            binding.llTopRankDesc?.bringToFront()
            binding.tvName?.let {
                (it.layoutParams as LinearLayout.LayoutParams).setMargins(14.dp, 10.dp, 14.dp, 0)
            }
        } else {
            binding.flTopRankHead?.bringToFront()
            binding.tvName?.let {
                (it.layoutParams as LinearLayout.LayoutParams).setMargins(14.dp, 75.dp, 14.dp, 0)
            }
        }
        binding.ivAvatar?.layoutParams?.apply {
            height = when (rank) {
                1 -> {
                    if (roomTopRank) resources.getDimensionPixelOffset(R.dimen.qb_px_100)
                    else resources.getDimensionPixelOffset(R.dimen.qb_px_90)
                }
                else -> if (roomTopRank) resources.getDimensionPixelOffset(R.dimen.qb_px_60)
                else resources.getDimensionPixelOffset(R.dimen.qb_px_56)
            }
        }
        // The width copies the avatar height set in the previous block, which keeps the avatar
        // square, so this block must stay after it.
        binding.ivAvatar?.layoutParams?.apply {
            val height = binding.ivAvatar?.layoutParams?.height ?: 0
            width = height
        }
        // The description box is 148x81 for rank 1 and 162x160 for any other rank (qb_px units).
        binding.llTopRankDesc?.layoutParams?.apply {
            width = when (rank) {
                1 -> resources.getDimensionPixelOffset(R.dimen.qb_px_148)
                else -> resources.getDimensionPixelOffset(R.dimen.qb_px_162)
            }
        }
        binding.llTopRankDesc?.layoutParams?.apply {
            height = when (rank) {
                1 -> resources.getDimensionPixelOffset(R.dimen.qb_px_81)
                else -> resources.getDimensionPixelOffset(R.dimen.qb_px_160)
            }
        }
        // Only rank 1 varies its background by list: the received-gift, sent-gift and room-gift
        // paths each have their own drawable, and any other path gets top1bg4.
        binding.llTopRankDesc?.setBackgroundResource(
                when (rank) {
                    1 -> {
                        when (baseUrl) {
                            "/user/list/rank/gift/recv" -> R.drawable.torririx_ranking_top1bg1
                            "/user/list/rank/gift/send" -> R.drawable.torririx_ranking_top1bg2
                            "/room/list/rank/gift" -> R.drawable.torririx_ranking_top1bg3
                            else -> R.drawable.torririx_ranking_top1bg4
                        }
                    }
                    2 -> R.drawable.torririx_ranking_attractive_top2bg
                    else -> R.drawable.torririx_ranking_attractive_top3bg
                })
        // The frame image depends on both the room flag and the rank; any rank above 2 uses the
        // third-place drawable.
        binding.ivTopRankBG?.setImageResource(
                if (roomTopRank) {
                    when (rank) {
                        1 -> R.drawable.torririx_ranking_room_top1txk
                        2 -> R.drawable.torririx_ranking_room_top2box
                        else -> R.drawable.torririx_ranking_room_top3box
                    }
                } else {
                    when (rank) {
                        1 -> R.drawable.torririx_ranking_attractive_top1txk
                        2 -> R.drawable.torririx_ranking_attractive_top2txk
                        else -> R.drawable.torririx_ranking_attractive_top3txk
                    }
                }
        )
        // The guide's bottom margin is 18dp for rank 1 and 75dp for other ranks.
        binding.vGuide?.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(0, 0, 0, if (rank == 1) 18.dp else 75.dp)
        }

    }

    // Only the two-argument constructor exists, so the view is built from a layout or with
    // explicit attributes.
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setGoldIcon(@DrawableRes resId: Int) {
        val icon = resources.getDrawable(resId, null)
        binding.tvCoin?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        // Under RTL the second call replaces the left icon with a right one, so the icon sits on
        // the start side either way.
        if (isRtlLocale()) {
            binding.tvCoin?.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
        }
    }
}
