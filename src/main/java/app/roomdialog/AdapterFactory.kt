/*
 * Chooses between two unrelated adapters using the integer sourceType fixed at construction, and
 * casts the untyped receiver to the screen that owns the backing list. A receiver that does not
 * match its type number fails with ClassCastException when invoked.
 */
package app.roomdialog

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.family.notifications.FamilyNotificationAdapter
import club.dratenia.mgvoice.family.notifications.FamilyNotificationsActivity
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomAdapter
import club.dratenia.mgvoice.m_room.room.super_admin.LimitRoomEditDialog

/**
 * Type 0 builds the [BanRoomAdapter] of a [LimitRoomEditDialog];
 * any other type builds the [FamilyNotificationAdapter] of a [FamilyNotificationsActivity].
 */
class AdapterFactory(val receiver: Any, val sourceType: Int) : () -> Any {

    override fun invoke(): Any {
        // Only the exact value 0 picks the ban adapter; every other value, negative ones included,
        // falls through to the notification branch.
        return when (sourceType) {
            0 -> BanRoomAdapter((receiver as LimitRoomEditDialog).timeItems)
            else -> FamilyNotificationAdapter(R.layout.list_item_family_notification, (receiver as FamilyNotificationsActivity).records)
        }
    }

}
