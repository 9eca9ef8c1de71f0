package club.dratenia.mgvoice.m_room.gift.widget.free

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.RoomFreeGift
import club.dratenia.mgvoice.m_room.databinding.ViewRoomFreeGiftEntranceBinding
import app.binding2.ImagePipelineInitializer
import app.gift2.GiftCache
import app.common.context.MillisDateFormatter
import app.chat.view.gone
import app.chat.view.showView

class RoomFreeGiftEntranceView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding: ViewRoomFreeGiftEntranceBinding =
        ViewRoomFreeGiftEntranceBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField var entranceClickListener: ((Int) -> Unit)? = null

    /**
     * 4 falls into the else branch of setDisplayState, which shows the lock icon until a state is
     * set.
     */
    @JvmField var displayStatus: Int = 4

    private var currentImageUrl: String = ""

    init {
        isClickable = true
        isFocusable = true
        // Reports the status at click time, so listeners can react differently to each state.
        binding.root.setOnClickListener { entranceClickListener?.invoke(displayStatus) }
    }

    /**
     * Shows the status icon state.
     *
     * Hides the bonus animation and the countdown text, shows the countdown background and ivStatus,
     * and sets the icon of ivStatus.
     *
     * @param needCps true shows the time icon, false the lock icon
     */
    private fun updateStatusIcon(needCps: Boolean) {
        binding.lottieFreeGiftBonus?.gone()
        binding.tvCountdown?.gone()
        binding.tvCountdownBg?.showView()
        binding.ivStatus?.showView()
        binding.ivStatus?.setImageResource(if (needCps) R.drawable.ic_room_free_gift_time else R.drawable.ic_room_free_gift_lock)
    }

    /**
     * Set the display state of the free gift entrance.
     *
     * @param freeGift the free gift whose status, countdown and image are shown
     */
    fun setDisplayState(freeGift: RoomFreeGift) {
        // A null status is treated as 4, which shows the lock icon.
        displayStatus = freeGift.status ?: 4
        val countdown = freeGift.countdownRemaining
        when (displayStatus) {

            // Status 1 shows the remaining countdown. Negative values are clamped to 0 and seconds
            // become milliseconds.
            1 -> {
                binding.lottieFreeGiftBonus?.gone()
                binding.tvCountdown?.showView()
                binding.tvCountdownBg?.showView()
                binding.ivStatus?.gone()
                binding.tvCountdown?.text = MillisDateFormatter.format((if (countdown < 0L) 0L else countdown) * 1000L)
            }

            // Status 2 shows the bonus animation and a text label in place of the countdown.
            2 -> {
                binding.lottieFreeGiftBonus?.showView()
                binding.tvCountdown?.showView()
                binding.tvCountdownBg?.gone()
                binding.ivStatus?.gone()
                binding.tvCountdown?.text = context.getString(R.string.room_free_gift_bonus_label)
                // The label's background is removed here, and the other branches do not set it
                // back.
                binding.tvCountdown?.background = null
            }

            // Status 3 shows the time icon. Every other status shows the lock icon.
            3 -> {
                updateStatusIcon(true)
            }

            else -> {
                updateStatusIcon(false)
            }
        }
        binding.ivFreeGift?.let { ivFreeGift ->
            val image = freeGift.giftInfo?.image ?: ""
            // Reloads only when the URL changes, so repeated calls with the same gift do not
            // restart the image request.
            if (currentImageUrl != image) {
                currentImageUrl = image
                ImagePipelineInitializer.createViewUrlRequest(
                    ivFreeGift,
                    GiftCache.getGiftUrl(image)
                ).load()
            }
        }
    }

    /**
     * Register a callback to be invoked when this view is clicked.
     *
     * @param listener Called with the current display status when the view is clicked.
     */
    fun setOnEntranceClickListener(listener: ((Int) -> Unit)?) {
        entranceClickListener = listener
    }

}
