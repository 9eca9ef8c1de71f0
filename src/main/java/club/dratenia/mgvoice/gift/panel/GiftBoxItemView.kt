/*
 * Renders one cell of a gift list. bindItem first clears every child view back to an empty, hidden
 * state. It then routes the item's status string and its selection flag through dispatchState, and
 * last draws the download progress mask. dispatchState fans out to bindImage (the gift icon, plus
 * two avatars when the bean has a cpConfig), to bindDetails (expiry text, name, price, tab icons
 * and count) and, for free gifts, to bindFreeGift. Selection shows as a background shape, a
 * selected price text and one lazily loaded animation shared by dispatchState and the icon-load
 * callback; panelCategoryId is read by bindDetails, so it must be set before binding.
 */
package club.dratenia.mgvoice.gift.panel

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.gift2.GiftCache
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.databinding.GiftBoxItemViewLayoutBinding
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import color.ColorResolver
import app.common.context.AppContextHolder
import app.common.context.MillisDateFormatter
import app.gift.panel2.GiftBoxAnimationLoader
import app.gift.panel2.GiftBoxErrorHandler
import app.gift.panel2.StringLengthUtil
import app.gift.GiftIconLoader
import app.binding2.ImagePipelineInitializer
import androidx.core.math.MathUtils
import app.common.resource.ResourceHelper
import text.StringUtils
import text.StringJoiner
import app.chat.view.setGone
import app.chat.view.setInvisible
import app.chat.view.showView

/**
 * 礼物列表单项UI
 */
class GiftBoxItemView(context: Context, set: AttributeSet?) : ConstraintLayout(context, set, 0) {
    companion object {
        /**
         * Not read anywhere in this class; the states dispatchState handles are the numbers 1 to
         * 6.
         */
        const val DEFAULT_STATE: Int = 0

        /**
         * 如果当前是选中item，且动画还没开启，则开启动画
         */
        private fun startSelectedAnimation(bean: GiftResBean, view: GiftBoxItemView) {
            val binding: GiftBoxItemViewLayoutBinding? = view.binding
            if (bean.isSelected) {
                if (binding?.ivGiftBoxGiftImageContainer?.animation == null && binding != null) {
                    binding.ivGiftBoxGiftImageContainer?.startAnimation(view.mItemAnim)
                }
            }
        }
    }

    /**
     * Inflated with attachToRoot set to true, so the layout's views become children of this
     * ConstraintLayout as soon as the object is constructed.
     */
    val binding: GiftBoxItemViewLayoutBinding? =
        GiftBoxItemViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The loader is passed as the lazy initializer, so the Animation is built on first use and the
     * same instance is reused by every later start on this item.
     */
    private val mItemAnim: Animation by lazy(GiftBoxAnimationLoader(context))
    /**
     * Read only in bindDetails: the expiry text is filled in only when this is -2, and the default
     * of -1 leaves it empty.
     */
    var panelCategoryId: Int = -1

    /**
     * 绑定tab标签列表
     */
    fun bindTabs(container: LinearLayout?, urlList: List<String>?, width: Int) {
        if (container != null) {
            if (container.childCount > 0) {
                container.removeAllViews()
            }
            // A null or empty list hides the container entirely. If the list is not empty but
            // every URL is blank, the container ends up with no children and keeps whatever
            // visibility it already had.
            if (urlList.isNullOrEmpty()) {
                container.setGone()
                return
            }
            val it = urlList.iterator()
            while (it.hasNext()) {
                val url = it.next()
                if (!StringUtils.isBlank(url)) {
                    val baseImageView = BaseImageView(this.getContext())
                    val layoutParams = LinearLayout.LayoutParams(width, width)
                    layoutParams.topMargin =
                        ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_5)
                    // showView is chained before addView, so the container becomes visible only
                    // when at least one non-blank URL produces an image.
                    container.showView()?.addView(baseImageView, layoutParams)
                    val request = ImagePipelineInitializer.createViewUrlRequest(baseImageView, url)
                    request.load()
                }
            }
        }
    }

    /**
     * 初始化一些基本视图
     */
    fun bindItem(position: Int, item: GiftResBean) {
        // 先把item默认背景置空，动态进行相关样式设置
        this.setBackground(null)
        val binding = this.binding
        val textView = binding?.tvGiftExpired
        if (textView != null) {
            textView.setText("")
            textView.setCompoundDrawablePadding(
                ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_2)
            )
            textView.setGone()
        }
        binding?.tvGiftBoxGiftName?.setText("")
        binding?.tvGiftBoxGiftName?.setInvisible()

        val itemBinding = binding?.ivGiftBoxGiftImageContainer
        // Clearing the animation here lets startSelectedAnimation's null check start a fresh
        // animation once the new icon has loaded.
        itemBinding?.clearAnimation()
        itemBinding?.resetViews()
        val cpBinding = itemBinding?.binding
        cpBinding?.ivGiftBoxGiftImage?.setImageDrawable(null)
        cpBinding?.ivGiftBoxGiftImage?.clearColorFilter()

        binding?.ivGiftBoxGiftImageContainer?.setInvisible()
        binding?.tvGiftBoxPriceNormal?.setText("")
        binding?.tvGiftBoxPriceNormal?.setSelected(false)
        binding?.llGiftPriceContainer?.setInvisible()
        binding?.tvGiftBoxTimeCountDown?.setText("")
        binding?.tvGiftBoxTimeCountDown?.setInvisible()
        binding?.vGiftBoxLoadingMask?.setGone()
        binding?.llGiftBoxGiftTabs?.removeAllViews()
        binding?.llGiftBoxGiftTabs?.setInvisible()
        binding?.llGiftBoxGiftTabsLeft?.removeAllViews()
        binding?.llGiftBoxGiftTabsLeft?.setGone()
        binding?.cnvGiftBoxLeftCount?.setText("")
        binding?.cnvGiftBoxLeftCount?.setGone()
        binding?.tvGiftBoxDebugInfo?.setText("")

        // Maps "success" to state 1, "failed" to 4 and "loading" to 3. Any other status binds
        // neither image nor details, so the item stays in the cleared state from above.
        when (item.status) {
            "success" -> {
                this.dispatchState(1, position, item)
            }
            "failed" -> {
                this.dispatchState(4, position, item)
            }
            "loading" -> {
                this.dispatchState(3, position, item)
            }
        }
        // Runs after the status state, so the selected background and animation are drawn over an
        // item whose image has already been bound.
        if (item.isSelected) {
            this.dispatchState(2, position, item)
        }
        this.bindProgress(item)
    }

    /**
     * 绑定过期说明、名称、价格和标签
     */
    fun bindDetails(position: Int, bean: GiftResBean) {
        val binding = this.binding
        // Pairs the description with the -2 category check. For an empty description the view is
        // hidden; otherwise it is shown, holding the text and a drawable padding only when the
        // check passes, and empty text with zero padding when it does not.
        val (expiredDesc: String, showExpired: Boolean) = bean.expiredDesc to (panelCategoryId == -2)
        val textView: TextView? = binding?.tvGiftExpired
        if (textView != null) {
            textView.setCompoundDrawablePadding(
                if (showExpired) ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_2) else 0
            )
            if (expiredDesc.length == 0) {
                textView.setGone()
            } else {
                textView.text = if (showExpired) expiredDesc else ""
                textView.showView()
            }
        }
        binding?.tvGiftBoxGiftName?.showView()?.setText(bean.name)
        // biz_type 7 uses the bean icon; every other type uses the coin icon.
        val iconRes = if (bean.biz_type == 7) {
            R.drawable.ic_gift_box_bean_small
        } else {
            R.drawable.ic_gift_box_coin_small
        }
        binding?.ivGiftBoxPriceIcon?.showView()?.setImageResource(iconRes)
        this.bindTabs(
            binding?.llGiftBoxGiftTabs,
            bean.tabs,
            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_14)
        )
        // The count is bound before the free-gift branch returns, so free gifts also show their
        // remaining count.
        this.bindCount(bean)
        if (bean.isFreeGift()) {
            this.bindFreeGift(bean)
            return
        }
        binding?.llGiftPriceContainer?.showView()
        val priceView = binding?.tvGiftBoxPriceNormal?.showView()
        // A real price of zero or less shows the free label, regardless of any discount.
        if (bean.getRealPrice() <= 0) {
            priceView?.text = ResourceHelper.getString(R.string.goods_label_free)
        } else {
            val bizPrice = bean.getBizPrice()
            if (bean.isDiscount()) {
                val discountPrice: String? = bean.getBizDiscountPrice()
                // The discount price comes first in the joined text and bizPrice comes last, so
                // the spans below can address each part by offsets into the text.
                val spannableStringBuilder: SpannableStringBuilder =
                    SpannableStringBuilder(StringJoiner.join(discountPrice, " ", bizPrice))
                // The color covers only the discount part, 0
                // until discountPrice's length, which is 0..2 in the example.
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(
                        ColorResolver.getColor(
                            AppContextHolder.appContext,
                            R.color.remix_color_yellow
                        )
                    ),
                    0,
                    discountPrice.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Unit 2 is TypedValue.COMPLEX_UNIT_SP. This turns 13sp into whole pixels using
                // the system display metrics, and it applies to the discount part only.
                spannableStringBuilder.setSpan(
                    AbsoluteSizeSpan(
                        TypedValue.applyDimension(
                            2,
                            13f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                    ),
                    0,
                    discountPrice.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The strikethrough starts at the offset returned by
                // StringLengthUtil.addStringLength(1, discountPrice) and runs to the end of the
                // builder, where bizPrice was joined last.
                spannableStringBuilder.setSpan(
                    StrikethroughSpan(),
                    StringLengthUtil.addStringLength(1, discountPrice),
                    spannableStringBuilder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                priceView?.text = spannableStringBuilder
            } else {
                priceView?.text = bizPrice
            }
        }
        // The left tabs are bound only for paid gifts; the free-gift path returns earlier and
        // bindFreeGift hides this container.
        this.bindTabs(
            binding?.llGiftBoxGiftTabsLeft,
            bean.leftTabs,
            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_20)
        )
        val context: Context = AppContextHolder.appContext
    }

    /**
     * 加载礼物图片，CP礼物额外加载双方头像
     */
    fun bindImage(bean: GiftResBean) {
        val binding = this.binding
        binding?.ivGiftBoxGiftImageContainer.showView()
        val imageView = binding?.ivGiftBoxGiftImageContainer?.image
        val imageUrlPrefix = GiftCache.baseUrl
        val updateUrl = GiftCache.getGiftUrl(bean.image)


        val setImageView = binding?.ivGiftBoxGiftImageContainer?.showView()
        if (setImageView != null) {
            val cpBinding = setImageView.binding
            val errorHandler = GiftBoxErrorHandler()
            // 如果不是CP礼物
            val cpConfig = bean.cpConfig
            // A null cpConfig marks an ordinary gift. resetViews is called before loading so that
            // the CP avatar views from an earlier bind of this item are reset first.
            if (cpConfig == null) {
                setImageView.resetViews()
                val id = bean.id
                val imageUrl = GiftCache.getGiftUrl(bean.image)
                val giftImage = cpBinding?.ivGiftBoxGiftImage
                if (giftImage != null) {
                    GiftIconLoader.loadGiftIcon(
                        giftImage,
                        id,
                        imageUrl,
                        errorHandler
                    ) { GiftBoxItemView.startSelectedAnimation(bean, this) }
                }
            } else { // 是CP礼物时
                // For CP gifts the icon, both avatar containers and both avatars are made visible
                // before loading, so they show even while the images are still loading.
                cpBinding?.ivGiftBoxGiftImage?.showView()
                cpBinding?.ivGiftBoxGiftLeftContainer?.showView()
                cpBinding?.ivGiftBoxGiftRightContainer?.showView()
                // 左边小头像容器显示
                cpBinding?.ivGiftBoxGiftLeft?.showView()
                // 右边小头像容器显示
                cpBinding?.ivGiftBoxGiftRight?.showView()

                // 加载CP礼物主体
                val id = bean.id
                val imageUrl = GiftCache.getGiftUrl(bean.image)
                val giftImage = cpBinding?.ivGiftBoxGiftImage
                if (giftImage != null) {
                    GiftIconLoader.loadGiftIcon(
                        giftImage,
                        id,
                        imageUrl,
                        errorHandler
                    ) { GiftBoxItemView.startSelectedAnimation(bean, this) }
                }
                // 加载CP双方头像
                val leftUser: User? = cpConfig.leftUser
                val rightUser: User? = cpConfig.rightUser
                // The left avatar falls back to the female placeholder and the right one to the
                // male placeholder when a user's avatar is not available.
                cpBinding?.ivGiftBoxGiftLeft?.let {
                    CommonAvatarView.bindAvatar(
                        it,
                        leftUser,
                        0,
                        0,
                        R.drawable.ic_placeholder_user_avatar_female
                    )
                }
                cpBinding?.ivGiftBoxGiftRight?.let {
                    CommonAvatarView.bindAvatar(
                        it,
                        rightUser,
                        0,
                        0,
                        R.drawable.ic_placeholder_user_avatar_male
                    )
                }
            }
        }
        // 未选中时停止图片动画
        if (!bean.isSelected) {
            // imageView was read at the start of the method, so this clears only an animation on
            // that image view when the bean is not selected.
            if (imageView?.animation != null) imageView?.clearAnimation()
        }

    }

    /**
     * 绑定免费礼物样式
     */
    fun bindFreeGift(bean: GiftResBean) {
        val binding = this.binding
        binding?.llGiftBoxGiftTabsLeft?.setGone()
        binding?.ivGiftBoxGiftImageContainer?.showView()
        val container = binding?.ivGiftBoxGiftImageContainer
        val imageView = container?.image
        if (bean.currentLeftTimeMillis <= 0) {
            // 去掉灰色遮罩
            imageView?.clearColorFilter()
            binding?.tvGiftBoxTimeCountDown?.setGone()
            binding?.llGiftPriceContainer?.showView()
            binding?.tvGiftBoxPriceNormal?.setText(
                ResourceHelper.getString(R.string.goods_label_free)
            )
        } else {
            binding?.llGiftPriceContainer?.setInvisible()
            imageView?.setColorFilter(
                ColorResolver.getColor(AppContextHolder.appContext, R.color.black_50_percent_transparent)
            )
            binding?.tvGiftBoxTimeCountDown
                ?.showView()
                ?.setText(MillisDateFormatter.format(bean.currentLeftTimeMillis))
        }
        this.bindCount(bean)
    }

    /**
     * 绑定进度条
     */
    fun bindProgress(item: GiftResBean) {
        val available: Boolean = item.isAvailable
        val binding = this.binding
        if (!available && item.status != "success" && item.downloadProgress < 100) {
            val progress = MathUtils.clamp(
                item.downloadProgress,
                0,
                100
            )
            if (progress >= 100) {
                binding?.vGiftBoxLoadingMask?.setGone()
            } else {
                binding?.ivGiftBoxGiftImageContainer?.showView()
                if (binding != null) {
                    binding.vGiftBoxLoadingMask.showView()
                    binding.vGiftBoxLoadingMask.setProgress(progress)
                }
            }
        } else {
            // Available, finished or fully downloaded gifts always have the mask hidden, even if
            // bindItem had just reset it.
            binding?.vGiftBoxLoadingMask?.setGone()
        }
    }

    /**
     * 按状态刷新视图：1成功 2选中 3加载中 4失败 5免费礼物 6数量
     */
    fun dispatchState(flag: Int, position: Int, bean: GiftResBean?) {
        when (flag) {
            1 -> {
                if (bean != null) {
                    this.bindImage(bean)
                    this.bindDetails(position, bean)
                }
            }
            2 -> {
                if (bean != null) {
                    val binding = this.binding
                    val cpView =
                        binding?.ivGiftBoxGiftImageContainer?.showView()
                    // Selection toggles three things together: the background shape, the
                    // container's animation and the price text's selected state. Deselecting
                    // undoes all three, so the item returns to its unselected look.
                    if (bean.isSelected) {
                        this.setBackground(
                            ResourceHelper.getDrawable(R.drawable.room_gift_panel_selected_shape)
                        )
                        cpView?.startAnimation(this.mItemAnim)
                    } else {
                        this.setBackground(null)
                        cpView?.clearAnimation()
                    }
                    val textView = binding?.tvGiftBoxPriceNormal
                    if (textView != null) {
                        textView.setSelected(bean.isSelected)
                    }
                }
            }
            3 -> {
                if (bean != null) {
                    this.setBackground(null)
                    this.bindImage(bean)
                    this.bindDetails(position, bean)
                }
            }
            4 -> {
                if (bean != null) {
                    this.bindImage(bean)
                    this.bindDetails(position, bean)
                }
            }
            5 -> {
                if (bean != null) {
                    this.bindFreeGift(bean)
                }
            }
            6 -> {
                if (bean != null) {
                    this.bindCount(bean)
                }
            }
        }
    }

    /**
     * 绑定剩余数量
     */
    fun bindCount(bean: GiftResBean) {
        val count = bean.count
        val binding = this.binding
        if (count > 0) {
            if (binding != null) {
                val numberView = binding.cnvGiftBoxLeftCount
                if (numberView != null) {
                    numberView.showView()?.setText(bean.count.toString())
                    return
                }
            }
        } else if (binding != null){
            binding.cnvGiftBoxLeftCount?.setInvisible()
        }
    }
}
