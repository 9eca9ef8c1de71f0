/*
 * Shows up to two new-user reward gifts in a centered dialog that is 93.6% of the screen width.
 * initViews reads the rewards list from the arguments and puts the first entry in the left slot
 * and the second in the right. getViewBinding creates the binding these steps share, and
 * onDestroyView clears it.
 */
package club.dratenia.mgvoice.m_room.new_person

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.NewPersonRewardInfo
import club.dratenia.mgvoice.m_room.databinding.DialogNewPersonClaimSuccessBinding
import app.binding2.ImagePipelineInitializer
import com.blankj.utilcode.util.ScreenUtils

class NewPersonClaimSuccessDialog : BaseDialogFragment() {
    private var binding: DialogNewPersonClaimSuccessBinding? = null

    override fun getLayoutId() = R.layout.dialog_new_person_claim_success

    /**
     * The width is truncated to whole pixels, so a 1080-pixel screen gives 1010.
     */
    override fun getWidthLayout() = (ScreenUtils.getScreenWidth() * 0.936).toInt()
    override fun getHeightLayout() = WindowManager.LayoutParams.WRAP_CONTENT
    override fun getGravity() = Gravity.CENTER
    override fun isCanOutCancelable() = false
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        binding = DialogNewPersonClaimSuccessBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initViews(contentView: View?) {
        // If the argument is missing or is not an ArrayList, the method returns here, so no gift
        // is bound and the confirm button gets no listener. Entries after the second are ignored.
        val rewards = arguments?.getSerializable("arg_rewards") as? ArrayList<NewPersonRewardInfo> ?: return
        val gift1 = rewards.getOrNull(0)
        val gift2 = rewards.getOrNull(1)
        if (gift1 != null) bindGift(gift1, true)
        if (gift2 != null) bindGift(gift2, false)

        // 第二个礼物不存在时隐藏
        binding?.flGiftRight?.isVisible = gift2 != null

        binding?.btnConfirm?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * isLeft picks which image and name views receive the gift. A null icon is passed as an empty
     * URL, with the placeholder drawable set on the request.
     */
    private fun bindGift(gift: NewPersonRewardInfo, isLeft: Boolean) {
        binding?.let { b ->
            if (isLeft) {
                ImagePipelineInitializer.createViewUrlRequest(b.ivGiftLeft, gift.icon ?: "").apply { placeholderResId = R.drawable.new_person_gift_bg }.load()
                b.tvGiftLeftName.text = gift.name
            } else {
                ImagePipelineInitializer.createViewUrlRequest(b.ivGiftRight, gift.icon ?: "").apply { placeholderResId = R.drawable.new_person_gift_bg }.load()
                b.tvGiftRightName.text = gift.name
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the binding?. calls do nothing.
        binding = null
    }
}
