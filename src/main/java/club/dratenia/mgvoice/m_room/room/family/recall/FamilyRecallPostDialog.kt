/*
 * Shows a centered dialog where a user types a label and publishes a family recall for a room. It
 * uses a FamilyRecallModel, a room id and a host id taken from the fragment arguments. initViews
 * fills the title, the description and up to five member avatars from the model, then wires the
 * character counter and both buttons. Pressing OK launches postRecall in the fragment's lifecycle
 * scope. postRecall shows a progress view and sends the label; when the request returns a result,
 * it logs a stat event and dismisses the dialog.
 */
package club.dratenia.mgvoice.m_room.room.family.recall

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.common.withHttpContext
import app.image.StringFormatter
import app.room.api.familyRecallCommit
import app.room.api.ShowErrorMessage
import app.room.api.UserPhoneHandler
import androidx.core.widget.doAfterTextChanged

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_room.databinding.DialogFamilyRecallPostBinding

import kotlinx.coroutines.launch

import com.blankj.utilcode.util.ScreenUtils

import java.util.HashMap

/**
 * 家族召回发布
 */
class FamilyRecallPostDialog : BaseDialogFragment() {

    /**
     * Missing arguments fall back to an empty string rather than null, so the request and the stat
     * event still receive a value.
     */
    private val roomId by lazy { arguments?.getString("room_id") ?: "" }
    private val hostId by lazy { arguments?.getString("host_id") ?: "" }
    private val mData by lazy { arguments?.getParcelable<FamilyRecallModel>("data") }
    private var binding: DialogFamilyRecallPostBinding? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_family_recall_post
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWidthLayout(): Int {
        // About 75% of the screen width; for example, a 1080-pixel screen gives 806 pixels after
        // truncation.
        return (ScreenUtils.getScreenWidth() * 0.7467).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isCanOutCancelable(): Boolean {
        return true
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Kept in a field so postRecall and the listeners can reach the views later; every later
        // use goes through a safe call.
        binding = DialogFamilyRecallPostBinding.inflate(inflater, container, false)
        return binding as DialogFamilyRecallPostBinding
    }

    suspend fun postRecall(label: String) {
        binding?.progressFamilyRecall?.showView()
        // The stat event and the dismiss run only when withHttpContext returns a non-null result,
        // while the progress view is hidden afterwards in either case.
        withHttpContext({ familyRecallCommit(roomId, label) }, UserPhoneHandler(ShowErrorMessage(), 0))?.let {
            SalamStatManager.getInstance().statEvent(
                "torririx_publicFamilyCallUp",
                HashMap<String, Any>().apply {
                    put("torririx_hostId_var", hostId)
                    put("torririx_roomId_var", roomId)
                })
            dismiss()
        }
        binding?.progressFamilyRecall?.setGone()
    }

    override fun initViews(view: View?) {
        val data = mData
        // With no model there is nothing to show, so the dialog closes; the state-loss variant
        // avoids failing if the fragment state has already been saved.
        if (data == null) {
            dismissAllowingStateLoss()
            return
        }
        // the dialog must be attached to a context here
        context!!
        // Wraps postRecall in a coroutine tied to the fragment's lifecycle, because a click
        // listener cannot call a suspend function directly.
        val commitCall: (String) -> Unit = { label: String ->
            lifecycleScope.launch {
                postRecall(label)
            }
        }
        binding?.run {
            tvFamilyRecallTitle?.text = data.title
            tvFamilyRecallDesc?.text =
                StringFormatter.format(
                    R.string.room_family_recall_owner_desc,
                    data.total
                )
            if (data.getRealFamilyMembers().isEmpty()) {
                clFamilyRecallMember?.setGone()
            } else {
                clFamilyRecallMember?.showView()
                // Each member fills the child at the same index of clFamilyRecallMember; a child
                // that is missing or is not an AvatarBoxView is skipped by the safe cast.
                data.getRealFamilyMembers().forEachIndexed { index, familyRecallInfo ->
                    val member = clFamilyRecallMember?.getChildAt(index) as? AvatarBoxView?
                    member?.showView()?.let { avatar ->
                        avatar.bindUser(familyRecallInfo.user)
                        avatar.setTopLevel(-1)
                    }
                }
            }
            etFamilyRecallInputEdit?.let { editText ->
                editText.doAfterTextChanged {
                    // In RTL locales the limit comes first, so 12 of 100 characters shows "100/12"
                    // instead of "12/100".
                    binding?.tvFamilyRecallTextCount?.text = if (isRtlLocale()) editText.maxLength.toString() + "/" + editText.currentCount else editText.currentCount.toString() + "/" + editText.maxLength
                }
                // Sets the counter once up front, since the listener above runs only on later text
                // changes.
                tvFamilyRecallTextCount?.text = if (isRtlLocale()) editText.maxLength.toString() + "/" + editText.currentCount else editText.currentCount.toString() + "/" + editText.maxLength
                btnFamilyRecallCancel?.setOnClickListener { dismiss() }
                // The text is read when the button is clicked, so the label sent is whatever the
                // field holds at that moment.
                btnFamilyRecallOk?.setOnClickListener { commitCall(editText.text.toString()) }
            }
        }
    }
}
