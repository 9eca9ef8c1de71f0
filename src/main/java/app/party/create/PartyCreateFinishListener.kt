/*
 * Closes the party creation activity whenever any event reaches this listener, ignoring its data.
 */
package app.party.create

import club.dratenia.mgvoice.m_room.party.PartyCreateActivity

import eventbus.EventListener

class PartyCreateFinishListener(private val activity: PartyCreateActivity) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        activity.finish()
    }
}
