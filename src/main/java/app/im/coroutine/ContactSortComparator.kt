/*
 * Orders contact sessions by descending sort weight, then by newest last-message time, treating a
 * missing weight or message as zero.
 */
package app.im.coroutine

import app.im.invite.ContactChatMessage

private val contactSortComparator: (ContactChatMessage, ContactChatMessage) -> Int = compare@{ o1, o2 ->
    val o1Weight = o1.contact.sortWeight ?: 0
    val o2Weight = o2.contact.sortWeight ?: 0
    if (o1Weight > o2Weight) return@compare -1
    if (o1Weight < o2Weight) return@compare 1
    val o1Time = o1.message?.timeMs ?: 0L
    val o2Time = o2.message?.timeMs ?: 0L
    // With equal weights, times 200 and 100 give -1 here, so the newer message sorts first.
    o2Time.compareTo(o1Time)
}

/** The session order as a function object, for ContactComparator. */
class ContactSortComparator : (ContactChatMessage, ContactChatMessage) -> Int {
    override fun invoke(o1: ContactChatMessage, o2: ContactChatMessage): Int = contactSortComparator(o1, o2)
}
