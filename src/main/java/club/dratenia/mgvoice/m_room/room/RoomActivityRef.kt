/*
 * Wraps a single RoomActivity in a read-only property.
 */
package club.dratenia.mgvoice.m_room.room

class RoomActivityRef(val activity: RoomActivity)
