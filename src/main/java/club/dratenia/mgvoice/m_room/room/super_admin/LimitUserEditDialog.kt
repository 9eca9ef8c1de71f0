/*
 * Shows a bottom sheet where an admin sets how long a user is limited and, for most durations, a
 * reason and free-text detail, then sends the choice to the server. It reuses the ban-room layout,
 * looks views up by id, and keeps the reason list and confirm button in fields for
 * refreshSelection. Tapping a duration or a reason moves the single tick in its list and calls
 * refreshSelection, which hides the reasons for a time code of 0 and turns confirm on or off. On
 * open, the user's current limit is fetched to preselect a duration. Confirm posts the choice
 * through adminLimitUserEdit.
 */
package club.dratenia.mgvoice.m_room.room.super_admin

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.chat.view.setGone
import app.chat.view.showView
import app.common.showError
import app.common.withHttpResultContext
import app.room.api.adminLimitUserEdit
import app.room.api.adminLimitUserInfo
import app.toast.ToastFactory

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.core.widget.selectphoto.SelectPhotoView
import club.dratenia.mgvoice.m_room.model.BanRoomText
import club.dratenia.mgvoice.m_room.model.LimitUserInfo

import com.google.android.flexbox.FlexboxLayoutManager

import kotlinx.coroutines.launch

class LimitUserEditDialog : BaseDialogFragment() {

    /**
     * The order of the list fixes the positions the click listener uses. It is built lazily
     * through getString, so the first read must come after attach and on the main thread.
     */
    val timeItems by lazy(LazyThreadSafetyMode.NONE) {
        arrayListOf<SelectedBean<BanRoomText>>().apply {
            add(SelectedBean(BanRoomText(BanRoomText.LIMIT_TEN_MINUTE, true, getString(R.string.ten_minute))))
            add(SelectedBean(BanRoomText(BanRoomText.LIMIT_ONE_HOUR, false, getString(R.string.one_hour))))
            add(SelectedBean(BanRoomText(BanRoomText.LIMIT_ONE_DAY, false, getString(R.string.one_day, 1))))
            add(SelectedBean(BanRoomText(BanRoomText.LIMIT_DEFAULT, false, getString(R.string.custom_time))))
        }
    }
    private val reasonItems by lazy(LazyThreadSafetyMode.NONE) {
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
     * Read from the userId argument. When it is null, no fetch runs and confirm does nothing.
     */
    private val userId: String? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("userId")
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

    private var selectedTime: SelectedBean<BanRoomText>? = null

    private var selectedReason: SelectedBean<BanRoomText>? = null

    /**
     * Found in initViews so that refreshSelection can reach them without a binding.
     */
    private var reasonRecycler: RecyclerView? = null
    private var confirmButton: DrawableButton? = null
    override fun initViews(view: View?) {
        reasonRecycler = view?.findViewById(R.id.ban_reason_select)
        confirmButton = view?.findViewById(R.id.ban_room_confirm)
        view?.findViewById<TextView>(R.id.ban_room_title)?.apply {
            text = getString(R.string.limit_user_edit_profile)
        }
        val uploadScreenView: SelectPhotoView? = view?.findViewById(R.id.upload_screen_view)
        uploadScreenView?.mActivity = mActivity
        view?.findViewById<TextView>(R.id.upload_screen_title)?.setGone()
        uploadScreenView.setGone()
        val banRoomTimesContainer = view?.findViewById<RecyclerView>(R.id.ban_room_times_container)
        banRoomTimesContainer?.layoutManager = LinearLayoutManager(context)
        banRoomTimesContainer?.adapter = timeAdapter
        // Single choice: a new item is ticked, the old one is unticked, and the reference moves to
        // the new item. Tapping the current item only refreshes.
        timeAdapter.setOnItemClickListener { _, _, position ->
            val timeSelected = selectedTime
            val item = timeItems[position]
            if (item != timeSelected) {
                item.isSelected = true
                timeSelected?.isSelected = false
                selectedTime = item
            }
            refreshSelection()
        }
        reasonRecycler?.layoutManager = FlexboxLayoutManager(context)
        reasonRecycler?.adapter = reasonAdapter
        reasonAdapter.setOnItemClickListener { _, _, position ->
            val reason = selectedReason
            val item = reasonItems[position]
            // the chosen reason, unticked while a code-0 time hid the list, ticks again
            if (reason != item || !item.isSelected) {
                reason?.isSelected = false
                item.isSelected = true
                selectedReason = item
            }
            refreshSelection()
        }
        // Off until refreshSelection sees a valid pick.
        confirmButton?.isEnabled = false
        confirmButton?.setOnClickListener {
            // Without a user id or a chosen time, the tap is ignored.
            val id = userId ?: return@setOnClickListener
            val time = selectedTime ?: return@setOnClickListener
            val desc = view?.findViewById<TextView>(R.id.ban_room_detail_reason)?.text.toString()
            // As LimitRoomSubmitCoroutine: closes on success, else toasts the server's message.
            viewLifecycleOwner.lifecycleScope.launch {
                val response = withHttpResultContext {
                    // Sends the chosen time code, the reason code (0 when selectedReason is null)
                    // and the detail text from ban_room_detail_reason.
                    adminLimitUserEdit(id, time.mData.requestCode, selectedReason?.mData?.requestCode ?: 0, desc)
                }
                if (response.successFul) dismiss() else response.errMsg?.let { ToastFactory.makeToast(activity, it, 1).show() }
            }
        }
        view?.findViewById<DrawableButton>(R.id.ban_room_cancel)?.setOnClickListener {
            dialog?.dismiss()
        }
        // Runs in the view lifecycle scope, so leaving the dialog cancels it.
        viewLifecycleOwner.lifecycleScope.launch {
            userId?.let { id ->
                val userLimit: CoroutineHttpResult<LimitUserInfo> = withHttpResultContext {
                    adminLimitUserInfo(id)
                }
                if (userLimit.isSuccessFulAndDataNotNull()) {
                    userLimit.data?.let { limitUserInfo ->
                        timeItems.forEach {
                            val limitTime = it.mData.requestCode
                            // The first duration whose requestCode equals punishStatus replaces
                            // any earlier tick, and return@launch stops the scan there. If none
                            // matches, nothing changes and no error appears.
                            if (limitUserInfo.punishStatus == limitTime) {
                                selectedTime?.isSelected = false
                                selectedTime = it
                                selectedTime?.isSelected = true
                                refreshSelection()
                                return@launch
                            }
                        }
                    }
                } else {
                    // Only a failed or empty result reaches this line, and an error shows only
                    // when an activity is attached and the result has an exception.
                    activity?.let { userLimit.exception?.showError(it) }
                }
            }
        }
    }

    /**
     * A time coded 0 hides the reasons, clears the reason tick and on its own turns confirm on.
     * Any other time needs both a ticked time and a ticked reason. A null selectedTime counts as
     * not 0, so the reasons stay visible. Example: a time coded 0 turns confirm on, while another
     * time with no ticked reason leaves it off.
     */
    private fun refreshSelection() {
        val time = selectedTime
        val reason = selectedReason
        if (time?.mData?.requestCode != 0) {
            reasonRecycler.showView()
        } else {
            reasonRecycler.setGone()
            selectedReason?.isSelected = false
        }
        timeAdapter.notifyDataSetChanged()
        reasonAdapter.notifyDataSetChanged()

        // && binds tighter than ||, so this reads as (time ticked and reason ticked) or (time code
        // is 0).
        confirmButton?.isEnabled =
            time?.isSelected == true && reason?.isSelected == true || time?.mData?.requestCode == 0
    }
}
