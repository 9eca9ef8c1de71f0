/*
 * Shows a bottom sheet where an admin picks how long to limit a room and, for most durations, a
 * reason. Two lists of SelectedBean items feed BanRoomAdapter and BanReasonAdapter. Tapping an
 * item moves the single tick within its list and calls refreshSelection, which shows or hides the
 * reason list and turns confirm on or off. When the dialog opens, the room's current limit is
 * fetched and the matching duration is ticked. Confirm is handed to FragmentClickListener with
 * code 0, and cancel dismisses the dialog.
 */
package club.dratenia.mgvoice.m_room.room.super_admin

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import app.chat.view.setGone
import app.chat.view.showView
import app.common.showError
import app.common.withHttpResultContext
import app.room.api.adminViewRoomLimit
import app.roomdialog.FragmentClickListener

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.m_room.databinding.DialogBanRoomBinding
import club.dratenia.mgvoice.m_room.model.BanRoomText

import com.google.android.flexbox.FlexboxLayoutManager

import kotlinx.coroutines.launch

class LimitRoomEditDialog : BaseDialogFragment() {
    /**
     * Set in getViewBinding and cleared in onDestroyView. Every use goes through ?., so calls made
     * while no view exists do nothing.
     */
    var binding: DialogBanRoomBinding? = null
    /**
     * Built on first read, which calls getString, so the fragment must be attached by then. The
     * lazy is unsynchronized, so it should only be read on the main thread. The order of the list
     * fixes the positions that the click listener indexes.
     */
    val timeItems by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<SelectedBean<BanRoomText>>().apply {
            add(SelectedBean(BanRoomText(BanRoomText.LIMIT_TEN_MINUTE, true, getString(R.string.ten_minute))))
            add(SelectedBean(BanRoomText(BanRoomText.LIMIT_ONE_HOUR, false, getString(R.string.one_hour))))
            add(SelectedBean(BanRoomText(BanRoomText.LIMIT_ONE_DAY, false, getString(R.string.one_day, 1))))
            add(SelectedBean(BanRoomText(BanRoomText.LIMIT_DEFAULT, false, getString(R.string.custom_time))))
        }
    }
    val reasonItems by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<SelectedBean<BanRoomText>>().apply {
            add(SelectedBean(BanRoomText(BanRoomText.REASON_SEX_PICTURE, false, getString(R.string.sex_picture))))
            add(SelectedBean(BanRoomText(BanRoomText.REASON_POLITICS, false, getString(R.string.politics))))
            add(SelectedBean(BanRoomText(BanRoomText.REASON_VULGAR, false, getString(R.string.vulgar))))
            add(SelectedBean(BanRoomText(BanRoomText.REASON_ADVERTISE, false, getString(R.string.advertise))))
            add(SelectedBean(BanRoomText(BanRoomText.REASON_MEANINGLESS, false, getString(R.string.meaningless))))
            add(SelectedBean(BanRoomText(BanRoomText.REASON_OTHERS, false, getString(R.string.others))))
        }
    }

    /**
     * Null when the argument is missing, and then the current limit is never fetched.
     */
    val roomId: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("key_room_id")
    }


    override fun getGravity() = Gravity.BOTTOM

    override fun getLayoutId() = R.layout.dialog_ban_room

    override fun getWidthLayout() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout() = ViewGroup.LayoutParams.WRAP_CONTENT

    private val timeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BanRoomAdapter(timeItems)
    }

    private val reasonAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BanReasonAdapter(reasonItems)
    }

    /**
     * Points at the one ticked item of its list, or is null before any pick. The click listeners
     * and the fetch untick the old item before replacing it.
     */
    var selectedTime: SelectedBean<BanRoomText>? = null

    var selectedReason: SelectedBean<BanRoomText>? = null


    override fun initViews(view: View?) {
        binding?.banRoomTitle?.text = getString(R.string.limit_room_edit_profile)
        binding?.uploadScreenView?.mActivity = mActivity
        binding?.uploadScreenTitle?.setGone()
        binding?.uploadScreenView?.setGone()
        binding?.banRoomTimesContainer?.layoutManager = LinearLayoutManager(context)
        binding?.banRoomTimesContainer?.adapter = timeAdapter
        // Example: with index 0 ticked, tapping index 2 ticks 2, unticks 0 and makes 2 the
        // selectedTime. Tapping the ticked item again changes nothing but still refreshes.
        timeAdapter.setOnItemClickListener { _, _, position ->
            val time = selectedTime
            val item = timeItems[position]
            if (time != item) {
                item.isSelected = true
                time?.isSelected = false
                selectedTime = item
            }
            refreshSelection()
        }

        binding?.banReasonSelect?.layoutManager = FlexboxLayoutManager(context)
        binding?.banReasonSelect?.adapter = reasonAdapter
        reasonAdapter.setOnItemClickListener { _, _, position ->
            val reason = selectedReason
            val item = reasonItems[position]
            if (reason != item) {
                item.isSelected = true
                reason?.isSelected = false
                selectedReason = item
            }
            refreshSelection()
        }
        // Stays off until refreshSelection sees a valid pick.
        binding?.banRoomConfirm?.isEnabled = false
        binding?.banRoomConfirm?.setOnClickListener(FragmentClickListener(this, 0))
        binding?.banRoomCancel?.setOnClickListener {
            dialog?.dismiss()
        }
        // Tied to the view lifecycle, so the fetch is cancelled when the view goes away.
        viewLifecycleOwner.lifecycleScope.launch {
            roomId?.let { id ->
                val roomLimit = withHttpResultContext {
                    adminViewRoomLimit(id) as club.dratenia.mgvoice.m_room.model.LimitRoomInfo
                }
                if (roomLimit.isSuccessFulAndDataNotNull()) {
                    roomLimit.data?.let { limitRoomInfo ->
                        timeItems.forEach {
                            val limitTime = it.mData.requestCode
                            // The first item whose requestCode equals punishStatus becomes the
                            // only tick. return@launch then ends the coroutine, which skips the
                            // error display below.
                            if (limitRoomInfo.punishStatus == limitTime) {
                                selectedTime?.isSelected = false
                                selectedTime = it
                                selectedTime?.isSelected = true
                                refreshSelection()
                                return@launch
                            }
                        }
                    }
                }
                // Reached on failure or when no duration matches. An error is shown only when the
                // result carries an exception and an activity is attached.
                activity?.let { roomLimit.exception?.showError(it) }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding? {
        binding = DialogBanRoomBinding.inflate(inflater, parent, false)
        return binding
    }


    /**
     * A time with requestCode -1 needs no reason: the reason list is hidden, its tick is cleared,
     * and that time alone turns confirm on. Any other time, or none yet, shows the list, and
     * confirm then needs both a ticked time and a ticked reason. Both adapters redraw in full
     * because ticks can change in either list.
     */
    fun refreshSelection() {
        val time = selectedTime
        val reason = selectedReason
        if (time?.mData?.requestCode != -1) {
            binding?.banReasonSelect?.showView()
        } else {
            binding?.banReasonSelect?.setGone()
            selectedReason?.isSelected = false
        }
        timeAdapter.notifyDataSetChanged()
        reasonAdapter.notifyDataSetChanged()

        // && binds tighter than ||, so this reads as (time ticked and reason ticked) or (time code
        // is -1).
        binding?.banRoomConfirm?.isEnabled =
            time?.isSelected == true && reason?.isSelected == true || time?.mData?.requestCode == -1

    }


}
