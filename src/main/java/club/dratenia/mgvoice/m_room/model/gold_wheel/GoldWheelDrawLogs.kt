/*
 * A list of gold wheel draw log entries, possibly null.
 */
package club.dratenia.mgvoice.m_room.model.gold_wheel

data class GoldWheelDrawLogs(val list: List<GoldWheelLogItem>?)
