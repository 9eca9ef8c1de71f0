/*
 * Shows a centered dialog for a new user's gift pack, read from the "arg_gift_pack" argument.
 * initViews fills up to two reward slots, left and right, through bindGift. It then sizes the
 * background and title by whether an invite code is asked for. When it is and there are at least
 * two rewards, the right reward stays masked until the invite field holds non-blank text. Views
 * are reached only through the nullable binding, which exists from getViewBinding until
 * onDestroyView.
 */
package club.dratenia.mgvoice.m_room.new_person

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.GiftPackInfo
import club.dratenia.mgvoice.core.model.NewPersonRewardInfo
import club.dratenia.mgvoice.m_room.databinding.DialogNewPersonGiftPackBinding
import app.common.resource.DialogController
import app.common.resource.DismissActionProvider
import app.common.resource.ResourceHelper
import app.binding2.ImagePipelineInitializer
import app.room.dialog.NewPersonGiftPackShowAction
import app.myroom.RoomTabRefreshInvoker
import com.blankj.utilcode.util.ScreenUtils

/**
 * As a DismissActionProvider it supplies an action that is built for this dialog.
 */
class NewPersonGiftPackDialog : BaseDialogFragment(), DismissActionProvider {

    var presenter: RoomTabRefreshInvoker? = null
    /**
     * Set only in initViews, once the argument is known to be a GiftPackInfo, and stays null
     * otherwise.
     */
    private var giftPackInfo: GiftPackInfo? = null
    /**
     * Null before getViewBinding and after onDestroyView, which is why every access below uses a
     * safe call.
     */
    var binding: DialogNewPersonGiftPackBinding? = null
    override fun getLayoutId() = R.layout.dialog_new_person_gift_pack

    /**
     * Width is 93.6% of the screen, truncated: a 1080 px screen gives 1010 px.
     */
    override fun getWidthLayout() = (ScreenUtils.getScreenWidth() * 0.936).toInt()
    override fun getHeightLayout() = WindowManager.LayoutParams.WRAP_CONTENT
    override fun getGravity() = Gravity.CENTER
    override fun priority(): Int = 0
    /**
     * Wraps this dialog and the passed activity in a NewPersonGiftPackShowAction and returns it as
     * a no-argument function.
     */
    override fun createDismissAction(fragmentManager: FragmentActivity?): (() -> Unit)? {
        return NewPersonGiftPackShowAction(this, fragmentManager) as () -> Unit
    }
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        // Inflated without attaching to the container. The binding is stored before it is returned
        // so initViews can reach the views.
        binding = DialogNewPersonGiftPackBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initViews(contentView: View?) {
        // Without a pack the dialog dismisses at once, binds nothing, and onDismiss still notifies
        // DialogController.
        val pack = (arguments?.getSerializable("arg_gift_pack") as? GiftPackInfo) ?: run {
            dismiss()
            return
        }
        giftPackInfo = pack

        val rewards = pack.rewardList
        // Only the first two rewards are shown; a null or empty list leaves both slots as
        // inflated.
        if (!rewards.isNullOrEmpty()) {
            // getOrNull keeps a short list from going out of range. With one reward, only the left
            // slot is bound and the right keeps its inflated look.
            val gift1 = rewards.getOrNull(0)
            val gift2 = rewards.getOrNull(1)
            if (gift1 != null) bindGift(gift1, true)
            if (gift2 != null) bindGift(gift2, false)
        }

        // When showInvite is true, the background is 484 tall and the title margin 50; otherwise
        // they are 400 and 40.
        val showInvite = pack.showInviteCode
        // 背景图高度：展示邀请码时484，否则400
        binding?.ivBg?.layoutParams?.height = ResourceHelper.getDimensionPixelOffset2(if (showInvite) R.dimen.qb_px_484 else R.dimen.qb_px_400)
        (binding?.tvTitle?.layoutParams as? ConstraintLayout.LayoutParams)?.topMargin = ResourceHelper.getDimensionPixelSize(if (showInvite) R.dimen.qb_px_50 else R.dimen.qb_px_40)
        if (showInvite) {
            binding?.tvLabel?.visibility = View.VISIBLE
            binding?.etInviteCode?.visibility = View.VISIBLE
            binding?.etInviteCode?.hint = ResourceHelper.getString(R.string.new_person_hint_text)

            // 第二个礼物控制：右侧遮罩 + 未填邀请码文案
            if (rewards != null && rewards.size >= 2) {
                // The invite text is read here and again whenever the user types, updating the right mask.
                fun updateRightMask() {
                    // A null binding, field or text gives null, which isNullOrBlank treats as
                    // blank, so the mask shows.
                    val inviteText = binding?.etInviteCode?.text?.toString()
                    if (inviteText.isNullOrBlank()) {
                        binding?.overlayRight?.isVisible = true
                        binding?.tvGiftRightMask?.isVisible = true
                        binding?.tvGiftRightMask?.text = ResourceHelper.getString(R.string.new_person_hint)
                    } else {
                        // Non-blank text hides overlayRight even when bindGift showed it for a
                        // masked right reward, so the invite code overrides isMask here.
                        binding?.overlayRight?.isVisible = false
                        binding?.tvGiftRightMask?.isVisible = false
                    }
                }
                // Runs once before the listener is added, so the right slot starts masked when the
                // field is empty.
                updateRightMask()
                binding?.etInviteCode?.doAfterTextChanged { updateRightMask() }
            }
        } else {

            // Without an invite code, the right slot's mask is left as bindGift set it.
            binding?.tvLabel?.visibility = View.GONE
            binding?.etInviteCode?.visibility = View.GONE
        }

        // The claim button only dismisses here, so it takes the same onDismiss path as the other
        // ways out.
        binding?.btnClaim?.setOnClickListener {
            dismiss()
        }
    }

    private fun bindGift(gift: NewPersonRewardInfo, isLeft: Boolean) {
        binding?.let { b ->
            if (isLeft) {
                // A null icon is passed as an empty URL string rather than skipping the load
                // request.
                ImagePipelineInitializer.createViewUrlRequest(b.ivGiftLeft, gift.icon ?: "").load()
                b.tvGiftLeftName.text = gift.name
                // The mask is only switched on here, never off. Without isMask the overlay keeps
                // its layout visibility.
                if (gift.isMask == true) {
                    b.overlayLeft.visibility = View.VISIBLE
                    b.tvGiftLeftMask.visibility = View.VISIBLE
                    // A null maskDesc shows as blank text rather than keeping the layout's text.
                    b.tvGiftLeftMask.text = gift.maskDesc ?: ""
                }
            } else {
                ImagePipelineInitializer.createViewUrlRequest(b.ivGiftRight, gift.icon ?: "").load()
                b.tvGiftRightName.text = gift.name
                if (gift.isMask == true) {
                    b.overlayRight.visibility = View.VISIBLE
                    b.tvGiftRightMask.visibility = View.VISIBLE
                    b.tvGiftRightMask.text = gift.maskDesc ?: ""
                }
            }
        }
    }

    override fun onDestroyView() {
        // The binding is cleared after super, so the old views are not held once the view tree is
        // gone.
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(di: android.content.DialogInterface) {
        super.onDismiss(di)
        // DialogController hears of every dismissal, whether from the claim button, the early
        // return or a cancel.
        DialogController.onDialogDismissed()
    }
}
