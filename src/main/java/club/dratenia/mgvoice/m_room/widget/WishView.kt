package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.chat.helper.loadInside
import app.chat.view.setGone
import app.chat.view.showView
import app.room.callbacks.DialogClickListener
import app.room.callbacks.WishGiftNumWatcher
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.model.WishConfigBean
import club.dratenia.mgvoice.core.model.WishGiftBean
import club.dratenia.mgvoice.m_room.databinding.WishViewLayoutBinding

/**
 * One gift slot of the wish dialogs. In edit mode (MakeWishDialog) the owner picks a gift from the
 * wish config and types its count; in show mode (ShowWishDialog) it shows a wished gift with its
 * progress, and a tap hands the gift id to [onChooseGiftCallback].
 */
class WishView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    var binding: WishViewLayoutBinding? = WishViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var isEditType = false

    /** The slot's place (0 to 2) in its dialog. */
    var index = 0

    private var config: WishConfigBean? = null

    /** The gifts a wish can be made with (edit mode). */
    val wishConfigBean: WishConfigBean? get() = config

    /** The gift and count chosen in edit mode; null until a gift or count is set. */
    var curWish: MakeWishBean? = null

    /** The wished gift shown in show mode. */
    var curWishGift: GiftResBean? = null

    var onChooseGiftCallback: ((Long) -> Any?)? = null

    private var changeCallback: (() -> Any?)? = null

    init {
        setOnClickListener(DialogClickListener(this, 0))
    }

    fun getOnChange(): (() -> Any?)? = changeCallback

    fun setOnChange(callback: (() -> Any?)?) {
        changeCallback = callback
    }

    fun setWishConfigBean(wishConfig: WishConfigBean?) {
        config = wishConfig
    }

    /** Edit mode: an empty slot whose count input starts at 1. */
    fun bindIndex(i: Int) {
        index = i
        isEditType = true
        binding?.run {
            wishTitle.text = context.getString(R.string.wish_gift_title)
            wishProgress.setGone()
            wishProressCount.setGone()
            wishInput.showView()
            wishInput.setText(1.toString())
            wishInput.addTextChangedListener(WishGiftNumWatcher(this@WishView))
        }
    }

    fun setCurSelectedGift(gift: GiftResBean) {
        curWish = MakeWishBean(curWish?.giftNum ?: 1, gift)
        binding?.run {
            wishTitle.text = gift.name
            loadInside(wishImg, gift.image, R.drawable.ic_placeholder)
        }
    }

    fun setGiftNum(num: Int) {
        curWish = curWish?.apply { giftNum = num } ?: MakeWishBean(num, null)
        changeCallback?.invoke()
    }

    /** Show mode, before the wish detail arrives: an empty slot. */
    fun showAddWish(i: Int) {
        index = i
        isEditType = false
        curWishGift = null
        binding?.run {
            wishTitle.text = context.getString(R.string.wish_gift_title)
            wishInput.setGone()
            wishProgress.setGone()
            wishProressCount.setGone()
        }
    }

    /** Show mode: the wished gift with its progress; a slot with no gift is hidden. */
    fun showWishGift(gift: WishGiftBean?, i: Int) {
        showAddWish(i)
        if (gift == null) {
            setGone()
            return
        }
        showView()
        curWishGift = gift
        binding?.run {
            wishTitle.text = gift.name
            loadInside(wishImg, gift.image, R.drawable.ic_placeholder)
            wishProgress.max = gift.wish_count
            wishProgress.progress = gift.wish_satisfy_count
            wishProgress.showView()
            wishProressCount.text = "${gift.wish_satisfy_count}/${gift.wish_count}"
            wishProressCount.showView()
        }
    }
}
