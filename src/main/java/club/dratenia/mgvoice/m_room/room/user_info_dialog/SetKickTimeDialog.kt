/*
 * Shows a full-width dialog at the bottom of the screen listing five kick-out durations and, on
 * confirm, sends a kick request for the user passed in the arguments. kickTimes, durations and the
 * report names in kickUser line up by index, and selectedDurationIndex points into all three.
 * initViews marks the first option and wires the single-choice list and both buttons. kickUser
 * picks the endpoint from userInfo.isSuper(), shows a toast for the outcome and reports the chosen
 * duration.
 */
package club.dratenia.mgvoice.m_room.room.user_info_dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.room.api.RetrofitClients
import app.room.api.RoomKickUser
import app.common.withHttpResultContext
import app.room.stat.ManageUserStat
import app.toast.ToastFactory

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo

import kotlinx.coroutines.launch

class SetKickTimeDialog : BaseDialogFragment() {
    /**
     * getString needs an attached context, so the first access must come after attachment, as it
     * does in initViews.
     */
    val kickTimes by lazy {
        arrayListOf(
            SelectedBean(getString(R.string.five_minutes)),
            SelectedBean(getString(R.string.an_hour)),
            SelectedBean(getString(R.string.a_day)),
            SelectedBean(getString(R.string.a_month)),
            SelectedBean(getString(R.string.permanent))
        )
    }
    val adapter by lazy {
        KickTimeAdapter(R.layout.item_kick_time, kickTimes)
    }
    /**
     * Starts at 0 to match the first bean being marked selected in initViews, and only item clicks
     * change it.
     */
    var selectedDurationIndex = 0
    private val durations by lazy {
        // Durations in seconds, in the same order as kickTimes: 300, 3,600, 86,400, 2,592,000, and
        // 31,536,000 for the last option.
        intArrayOf(5 * 60, 60 * 60, 60 * 60 * 24, 60 * 60 * 24 * 30, 60 * 60 * 24 * 365)
    }

    private val user: User by lazy {
        // This is read only when kickUser first runs, and a missing "UserInfo" argument makes the
        // !! throw a NullPointerException there.
        arguments?.getParcelable<User>("UserInfo")!!
    }
    /**
     * A missing "room_id" or "host_id" argument becomes an empty string rather than null.
     */
    private val roomId: String by lazy {
        arguments?.getString("room_id").orEmpty()
    }
    private val hostId: String by lazy {
        arguments?.getString("host_id").orEmpty()
    }

    /**
     * Set from "UserInfo_in_room" in onCreate. When it is null or isSuper() is false, kickUser
     * uses RoomKickUser.
     */
    var userInfo: UserInRoomInfo? = null

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_set_kick_time
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initViews(view: View?) {
        val kickTimeContainer = view?.findViewById<RecyclerView>(R.id.kick_times_container)
        kickTimes[0].isSelected = true
        kickTimeContainer?.layoutManager = LinearLayoutManager(context)
        kickTimeContainer?.adapter = adapter
        // Setting every other bean to false keeps exactly one row checked. For example, tapping
        // position 2 leaves only the one-day row selected and makes the request send 86,400
        // seconds.
        adapter.setOnItemClickListener { _, _, position ->
            kickTimes.forEachIndexed { index,bean ->
                bean.isSelected = index == position
            }
            // The beans are changed in place, so a full refresh is needed for every row to re-read
            // isSelected.
            this.adapter.notifyDataSetChanged()
            selectedDurationIndex = position
        }
        val kickOut = view?.findViewById<DrawableButton>(R.id.kick_out_confirm)
        val cancel = view?.findViewById<DrawableButton>(R.id.kick_out_cancel)
        kickOut?.setOnClickListener {
            lifecycleScope.launch {
                kickUser()
            }
        }
        cancel?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userInfo = it.getParcelable("UserInfo_in_room")
        }
    }

    internal suspend fun kickUser() {
        val result = if (userInfo?.isSuper() == true) {
            withHttpResultContext {
                RetrofitClients.getMiscApi().kickSuperRoomUser(
                    roomId.toString(),
                    KickTimeRequestParam(
                        user_id = user.id,
                        duration = durations[selectedDurationIndex]
                    )
                )
            }
        } else {
            withHttpResultContext {
                RoomKickUser(
                    roomId.toString(),
                    KickTimeRequestParam(
                        user_id = user.id,
                        duration = durations[selectedDurationIndex]
                    )
                )
            }
        }
        // On failure the dialog stays open so the kick can be tried again, and a null errMsg falls
        // back to the kick_out_fail text.
        if (result.successFul) {
            ToastFactory.makeToast(
                activity,
                getString(R.string.kick_out_success),
                Toast.LENGTH_LONG
            ).show()
            dismiss()
        } else {
            ToastFactory.makeToast(
                activity,
                result.errMsg ?: getString(R.string.kick_out_fail),
                Toast.LENGTH_LONG
            ).show()
        }
        // Report which kick-out duration was chosen
        val kickOutAction = when (selectedDurationIndex) {
            0 -> "kickOut_5m"
            1 -> "kickOut_1h"
            2 -> "kickOut_24h"
            3 -> "kickOut_30d"
            4 -> "kickOut_forever"
            else -> null
        }
        // The report is sent after either outcome. Any index outside 0 to 4 maps to null, and then
        // no report is sent.
        kickOutAction?.let { action->
            ManageUserStat.reportManageAction(roomId, hostId, userInfo, user.id, action)
        }
    }
}
