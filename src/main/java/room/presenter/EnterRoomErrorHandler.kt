/*
 * Turns a failed room-entry request into a room event for the presenter's view, after optionally
 * reporting the request time and printing the stack trace. Code 5000 gives either a kick-out
 * failure or, when the payload has a non-empty user_id, a ban event built from the payload's text
 * fields. Code 10201 opens the password dialog over the foreground activity and stops there. Every
 * other code, and 10201 with no FragmentActivity in front, gives an entry failure whose message
 * depends on whether a network is available.
 */
package room.presenter

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.lifecycle.ForegroundTracker
import app.roomlock.BundleUtils
import app.stat.InstrumentStat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog
import club.dratenia.mgvoice.core.net.exception.BanFeedbackException
import club.dratenia.mgvoice.m_room.model.message.BaseRoomEvent
import club.dratenia.mgvoice.m_room.model.message.EnterRoomFail

/**
 * Implements a function type, so an instance can be passed wherever a (CustomHttpException) ->
 * Unit error handler is expected; reportEnabled controls only the timing report.
 */
class EnterRoomErrorHandler(
    private val reportEnabled: Boolean,
    private val requestTime: Long,
    private val presenter: RoomAggregationPresenter,
    private val roomId: String,
) : (CustomHttpException) -> Unit {

    override fun invoke(e: CustomHttpException) {
        if (reportEnabled) {
            InstrumentStat.reportRoomRequestTime(e.getCode(), requestTime)
        }
        e.printStackTrace()
        when (e.code) {
            // 5000: kicked out, or banned when a user id comes with the error
            5000 -> {
                // A null payload makes all four values null, which sends the error down the
                // kick-out branch.
                val userId = e.payload?.optString("user_id")
                val info = e.payload?.optString("info")
                val reason = e.payload?.optString("reason")
                val subInfo = e.payload?.optString("sub_info")
                if (userId.isNullOrEmpty() || userId.isEmpty()) {
                    presenter.view?.onRoomEvent(
                        BaseRoomEvent(
                            10000,
                            EnterRoomFail("kickOut", e.message)
                        )
                    )
                } else {
                    presenter.view?.onRoomEvent(
                        BaseRoomEvent(
                            10004,
                            BanFeedbackException(
                                code = e.getCode(),
                                message = e.message.orEmpty(),
                                uid = userId,
                                title = info,
                                content = reason,
                                subTitle = subInfo
                            )
                        )
                    )
                }
            }
            else -> {
                // 10201: the room is locked and needs a password
                presenter.isWishPending = e.code == 10201
                // isWishPending is set for every code other than 5000, and is true only for 10201.
                // It is set before the dialog check, so it stays true even when no dialog can be
                // shown and the generic failure is sent instead.
                if (e.code == 10201) {
                    val foregroundActivity = ForegroundTracker.getInstance().currentActivity
                    val panel = foregroundActivity as? FragmentActivity
                    if (panel != null) {
                        RoomLockEnterPasswordDialog().apply {
                            arguments = BundleUtils.createBundle(
                                "room_id", roomId,
                                "creator_Id", ""
                            ).apply {
                                putString("tips", "")
                            }
                            listener = RoomLockCallback(presenter, roomId)
                            show(panel)
                        }
                        // Returning here skips the network check, so no failure event is sent
                        // while the password dialog is shown.
                        return
                    }
                }
                // Connectivity counts as absent when there is no app context, no
                // ConnectivityManager or no active network, or when the lookup throws. In any of
                // these cases the localized network-unavailable message replaces the server's
                // message.
                val isConnected = AppContextHolder.getAppContext()?.let {
                    try {
                        (it.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo?.isAvailable ?: false
                    } catch (_: Throwable) {
                        false
                    }
                } ?: false
                if (!isConnected) {
                    presenter.view?.onRoomEvent(
                        BaseRoomEvent(
                            10000,
                            EnterRoomFail(
                                reason = "enterRoomFailed",
                                message = ResourceHelper.getString2(R.string.notice_network_unavailable)
                            )
                        )
                    )
                } else {
                    presenter.view?.onRoomEvent(
                        BaseRoomEvent(
                            10000,
                            EnterRoomFail("enterRoomFailed", e.message)
                        )
                    )
                }
            }
        }
    }

}
