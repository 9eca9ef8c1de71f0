/*
 * Shows the result of claiming a free gift in a centered dialog that is 91.4% of the screen wide
 * and as tall as its content. initViews reads a claimable count and a gift bean from the fragment
 * arguments. It shows the count, loads the gift image through the cache's URL, and shows the
 * expiry text only when that text is not blank. The views exist only while the binding set in
 * getViewBinding is alive, because initViews fills nothing when the binding is null. Tapping
 * tvView closes the dialog through a ResultDialogDismissListener that holds this dialog.
 */
package club.dratenia.mgvoice.m_room.gift.widget.free

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.m_room.databinding.DialogRoomFreeGiftResultBinding
import com.blankj.utilcode.util.ScreenUtils
import app.gift.countdown.CallbackWrapper
import app.gift.countdown.ResultDialogDismissListener
import app.gift2.GiftCache
import app.binding2.ImagePipelineInitializer

class RoomFreeGiftResultDialog : BaseDialogFragment() {

    /**
     * Set in getViewBinding and cleared in onDestroyView, so the fragment does not keep a
     * destroyed view tree.
     */
    private var binding: DialogRoomFreeGiftResultBinding? = null
    @JvmField var presenter: CallbackWrapper? = null
    private var claimableCount = 0L
    private var giftInfo: GiftResBean? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        binding = DialogRoomFreeGiftResultBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getWidthLayout(): Int {
        // The result is truncated toward zero: on a 1080-pixel screen, 1080 * 0.914 = 987.12,
        // which gives 987.
        return (ScreenUtils.getScreenWidth() * 0.914).toInt()
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initViews(dialogView: View?) {
        // Missing arguments or a missing key give 0, so the dialog then reads "x 0".
        claimableCount = arguments?.getLong("claimable") ?: 0L
        giftInfo = arguments?.getParcelable("gift_info")
        binding?.run {
            tvResultAmount.text = "x $claimableCount"

            // With no gift info, or no image on it, the cache lookup gets an empty string.
            val imageUrl = GiftCache.getGiftUrl(giftInfo?.image.orEmpty())
            ImagePipelineInitializer.createViewUrlRequest(ivGift, imageUrl).load()

            val expiredDesc = giftInfo?.expiredDesc.orEmpty()
            tvExpiredDays.text = expiredDesc
            // Text made only of whitespace also counts as blank, so the row collapses instead of
            // showing an empty line.
            tvExpiredDays.visibility = if (expiredDesc.isBlank()) View.GONE else View.VISIBLE
            tvView.setOnClickListener(ResultDialogDismissListener(this@RoomFreeGiftResultDialog))
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
