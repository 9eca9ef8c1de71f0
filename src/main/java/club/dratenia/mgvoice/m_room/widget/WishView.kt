package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.chat.view.setGone
import app.chat.view.showView
import app.gift2.GiftCache
import app.room.callbacks.DialogClickListener
import app.room.callbacks.WishGiftNumWatcher
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.model.WishConfigBean
import club.dratenia.mgvoice.core.model.WishGiftBean
import club.dratenia.mgvoice.m_room.databinding.WishViewLayoutBinding

/**
 * One gift slot of the wish dialogs. In the make-a-wish dialog (edit type, from bindIndex) a tap picks a gift from
 * the wish config and its count is typed in; in the wish dialog of the room owner's wishes a tap sends the wished
 * gift (onChooseGiftCallback with its id).
 */
class WishView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @JvmField
    val binding: WishViewLayoutBinding = WishViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    var isEditType = false
        private set

    /** The slot's place among the dialog's three, from 0. */
    var index = 0
        private set

    private var config: WishConfigBean? = null

    /** The wish config whose gifts can be picked, once loaded. */
    val wishConfigBean: WishConfigBean? get() = config

    /** The gift and count picked in edit type; its gift is null while the slot is empty. */
    var curWish: MakeWishBean? = null
        private set

    /** The wished gift shown outside edit type. */
    var curWishGift: WishGiftBean? = null
        private set

    var onChooseGiftCallback: ((Long) -> Any?)? = null

    private var onChange: (() -> Unit)? = null

    init {
        setOnClickListener(DialogClickListener(this, 0))
    }

    fun bindIndex(index: Int) {
        this.index = index
        isEditType = true
        curWish = MakeWishBean(1, null)
        binding.wishInput.addTextChangedListener(WishGiftNumWatcher(this))
        showEmpty()
    }

    fun setOnChange(callback: (() -> Unit)?) {
        onChange = callback
    }

    fun getOnChange(): (() -> Unit)? = onChange

    fun setWishConfigBean(bean: WishConfigBean?) {
        config = bean
    }

    /** Puts the picked gift in the slot, keeping the typed count. */
    fun setCurSelectedGift(gift: GiftResBean) {
        val wish = MakeWishBean(curWish?.giftNum ?: 1, gift)
        curWish = wish
        binding.wishImg.setImageURI(GiftCache.getGiftUrl(gift.image))
        binding.wishTitle.text = gift.name
        binding.wishInput.showView()
        binding.wishInput.setText(wish.giftNum.toString())
    }

    fun setGiftNum(num: Int) {
        curWish?.giftNum = num
    }

    /** An empty slot of the shown wishes. */
    fun showAddWish(index: Int) {
        this.index = index
        isEditType = false
        curWishGift = null
        showEmpty()
    }

    /** The wished gift with its progress; null shows the slot empty. */
    fun showWishGift(gift: WishGiftBean?, index: Int) {
        if (gift == null) {
            showAddWish(index)
            return
        }
        this.index = index
        isEditType = false
        curWishGift = gift
        binding.wishImg.setImageURI(GiftCache.getGiftUrl(gift.image))
        binding.wishTitle.text = gift.name
        binding.wishInput.setGone()
        binding.wishProgress.showView()
        binding.wishProgress.max = gift.wish_count
        binding.wishProgress.progress = gift.wish_satisfy_count
        binding.wishProressCount.showView()
        binding.wishProressCount.text = "${gift.wish_satisfy_count}/${gift.wish_count}"
    }

    private fun showEmpty() {
        binding.wishImg.setActualImageResource(R.drawable.ic_room_more_make_wish)
        binding.wishTitle.text = ""
        binding.wishInput.setGone()
        binding.wishProgress.setGone()
        binding.wishProressCount.setGone()
    }
}
