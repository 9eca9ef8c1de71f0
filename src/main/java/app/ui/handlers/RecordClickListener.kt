/*
 * Handles clicks for three hosts, chosen by type. Type 0 opens the cp space route for the dialog's
 * page user and then dismisses the dialog. Type 1 shows a gift pack and records a stat event. Any
 * other type finishes the settings messages activity. For the gift pack, the result of
 * FragmentUtils.findActivity for the card decides both the source string given to GiftPackManager
 * and which event is sent.
 */
package app.ui.handlers

import android.view.View
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.gfitpack.GiftPackCountDownCard
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpSuperRecordDialog
import club.dratenia.mgvoice.m_userhome.setting.SettingsMessageActivity
import app.common.UserSession
import app.common.fragment.FragmentUtils
import app.nordanix.listeners.GiftPackManager
import app.about.handlers.RouteHelper

class RecordClickListener(private val data: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (data as CpSuperRecordDialog).let {
                    RouteHelper.buildPostcard("/me/cp_space")
                        .withString("userId", it.pageHolder.id).navigation()
                    it.dismissAllowingStateLoss()
                }
            }
            1 -> {
                (data as GiftPackCountDownCard).giftPack?.let { gp ->
                    FragmentUtils.findActivity(data).let {
                        // iconAreaInRoom is used for a UserSession host, and homePageFloat for any
                        // other, including a null result.
                        GiftPackManager.show(gp, if (it is UserSession) "iconAreaInRoom" else "homePageFloat")
                        if (it is UserSession) {
                            SalamStatManager.getInstance().statEvent(
                                STAT_EVENT_CLASS_NAME,
                                hashMapOf<String, Any?>().apply {
                                    // The map allows null values, so a missing nickname or user id
                                    // is still sent under its key.
                                    this[STAT_EVENT_NICKNAME_KEY] = it.nickname
                                    this[STAT_EVENT_ROOM_ID_KEY] = it.userId
                                    this[STAT_EVENT_CLICK_TYPE_KEY] = gp.statType()
                                }
                            )
                        } else {
                            // Hosts that are not a UserSession report only the gift pack's stat
                            // type, under the operate type key.
                            SalamStatManager.getInstance()
                                .statEvent(
                                    STAT_EVENT_CLICK_HOME_PAGE_FLOAT,
                                    hashMapOf<String, Any?>(STAT_EVENT_OPERATE_TYPE_KEY to gp.statType())
                                )
                        }
                    }
                }
            }
            else -> (data as SettingsMessageActivity).finish()
        }
    }

    companion object {
        /**
         * These are the event names and parameter keys sent to SalamStatManager. The in-room event
         * uses the first three keys, and the home page event uses only the operate type key.
         */
        private const val STAT_EVENT_CLICK_TYPE_KEY = "torririx_clickType_var"
        private const val STAT_EVENT_ROOM_ID_KEY = "torririx_roomId_var"
        private const val STAT_EVENT_NICKNAME_KEY = "torririx_hostId_var"
        private const val STAT_EVENT_CLASS_NAME = "torririx_clickIconArea"
        private const val STAT_EVENT_CLICK_HOME_PAGE_FLOAT = "torririx_clickHomePageFloat"
        private const val STAT_EVENT_OPERATE_TYPE_KEY = "torririx_operateType_var"
    }
}
