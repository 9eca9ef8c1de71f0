/*
 * Routes a click to one of four behaviours picked by the action number fixed at construction,
 * casting the owner to the screen or holder that behaviour needs. Action 0 submits a family text
 * edit, 1 forwards a message item click, 2 applies or uploads a party cover, and any other value
 * opens a date popup. The owner must match the type its action expects, or the cast throws
 * ClassCastException.
 */
package family.setting.jobs

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.image.DpConverter as DimensionUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.http.ImageUploads
import app.party.create.PartyCoverUploadListener
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.family.setting.FamilyTextEditActivity
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_room.party.PartyCoverChooseActivity
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminPolicyActivity

class ClickDispatcher(
    private val owner: LifecycleOwner,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Submit from the family text edit screen
            0 -> {
                val activity = owner as FamilyTextEditActivity
                KeyboardUtils.hideSoftInput(activity)
                // With no free edits left, a dialog is picked by coin balance. A missing user
                // counts as 0.0 coins, so it takes the first branch, as does any balance below
                // 3000.0.
                if (activity.freeCount == 0) {
                    val coin = UserCenterManager.getUser()?.accountBean?.coin ?: 0.0
                    if (coin < 3000.0) {
                        activity.editLazy.value?.show(activity)
                    } else if (activity.textType == "text_edit_announce") {
                        activity.counterLazy.value?.show(activity)
                    } else {
                        activity.viewModelLazy.value?.show(activity)
                    }
                } else if (activity.textType == "text_edit_announce") {
                    activity.submitAnnounce()
                } else {
                    val newName =
                        activity.textEditor?.text.toString()
                    // The name request is a suspend call, so it runs in the activity's lifecycle
                    // scope. The text is read into newName before the launch, so later typing does
                    // not change what is sent.
                    activity.lifecycleScope.launchWhenCreated {
                        FamilyNameSubmitJob(activity, newName).run()
                    }
                }
            }

            // Message item click
            1 ->
                (owner as IMViewHolder).messageListener?.canHandle(owner.adapterPosition)

            // Apply the chosen party cover
            2 -> {
                val activity = owner as PartyCoverChooseActivity
                val selected = activity.selectedType
                if (selected != null) {
                    activity.showLoading()
                    // A cover that is not custom-empty is applied directly, and so is a custom one
                    // that already has a key. Only a keyless custom cover is uploaded first, from
                    // its url, or from an empty string when url is null.
                    if (!selected.isCustomEmpty()) {
                        activity.applyParty()
                    } else if (!selected.key.isNullOrEmpty()) {
                        activity.applyParty()
                    } else {
                        ImageUploads
                            .uploadImage(
                                activity,
                                selected.url ?: "",
                                "static",
                                PartyCoverUploadListener(
                                    selected,
                                    activity
                                )
                            )
                            .reset()
                    }
                }
            }

            // Show the date popup below the date row
            else -> {
                val admin = owner as SuperAdminPolicyActivity
                val binding = admin.vb
                binding.ivDateArrow.rotation = 180f
                val coords = IntArray(2)
                binding.llDate.getLocationInWindow(coords)
                // coords[0] is added and then subtracted, so x reduces to half the row's width
                // minus dp(130). It is passed with a vertical offset of dp(8), after the arrow has
                // been turned 180 degrees.
                val x = coords[0] + binding.llDate.width / 2 - DimensionUtils.dp(130) -
                        coords[0]
                admin.policyViewModel?.showAsDropDown(binding.llDate, x, DimensionUtils.dp(8))
            }
        }
    }
}
