/*
 * Wires the rock-paper-scissors panels (initiator, accepter, active list and PK animation) to the
 * lifecycle of one host view. onBind gives the accepter panel an ActivityHolder and gives the list
 * a RoshamboListener, and both point back at this controller. onResume, onRoomUpdated and
 * onDestroy push the room id and the creator id into whichever panels are set. Every panel field
 * is nullable and each hook skips the ones that are null, so a panel must be assigned before
 * onBind to receive its callback object.
 */
package app.room.action

import android.view.View
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboAccepterView
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboActiveListView
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboInitiatorView
import club.dratenia.mgvoice.m_room.room.minigame.roshambo.RoshamboPKAnimView

/**
 *  剪刀石头布 view controller
 */
class RoshamboController(target: View) : BaseViewPresenter(target) {

    var initiatorView: RoshamboInitiatorView? = null

    var accepterView: RoshamboAccepterView? = null

    var activeListView: RoshamboActiveListView? = null

    var pkAnimView: RoshamboPKAnimView? = null

    override fun onBind() {
        accepterView?.activityHolder = ActivityHolder(this)
        activeListView?.listener = RoshamboListener()
    }

    /**
     * Resuming resets roomId on both gesture panels to presenterKey and preselects their first
     * gesture.
     */
    override fun onResume() {
        initiatorView?.apply {
            roomId = presenterKey
            selectFirstGesture()
        }
        accepterView?.apply {
            roomId = presenterKey
            selectFirstGesture()
        }
    }

    /**
     * A room update sets roomId to bean.id and copies creator_id into uid on the gesture panels
     * and into hostId on the list; onResume and onDestroy later reset roomId to presenterKey.
     */
    override fun onRoomUpdated(bean: FullRoomBean) {
        accepterView?.apply {
            roomId = bean.id
            uid = bean.creator_id
        }
        initiatorView?.apply {
            roomId = bean.id
            uid = bean.creator_id
        }
        activeListView?.apply {
            roomId = bean.id
            hostId = bean.creator_id
        }
    }

    override fun onDestroy() {
        initiatorView?.roomId = presenterKey
        accepterView?.roomId = presenterKey
        activeListView?.roomId = presenterKey
    }

    /*
     设置给RoshamboActiveListView的回调
     */
    inner class RoshamboListener {
        val controller: RoshamboController get() = this@RoshamboController
    }

    /** Hands the accepter panel this controller, through which it reaches the room's activity. */
    class ActivityHolder(val controller: RoshamboController?)

    val activity get() = fragment

}
