/*
 * Pairs a contact with its latest message, which may be null. Equality and hashing follow the
 * contact alone, and copy pulls the contact's message info and the message from another pair.
 */
package club.dratenia.mgvoice.core.model.message

import java.util.Calendar

class IMContactWithLastMessage(
    var contact: IMContact,
    var message: IMChatMessage?
) {
    fun copy(another: IMContactWithLastMessage) {
        contact.copyMessageInfo(another.contact)
        message = another.message
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMContactWithLastMessage) return false
        return contact == other.contact
    }

    /**
     * A pair with no message reports 0.
     */
    fun getTimeStamp() = message?.timeMs ?: 0L

    /**
     * Both times are read through Calendar in the default time zone, and only the MONTH fields are
     * compared.
     */
    fun isSameMonth(timeMs1: Long, timeMs2: Long = System.currentTimeMillis()): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.timeInMillis = timeMs1
        val month1 = calendar1[Calendar.MONTH]

        val calendar2 = Calendar.getInstance()
        calendar2.timeInMillis = timeMs2
        val month2 = calendar2[Calendar.MONTH]

        return month1 == month2
    }

    override fun hashCode(): Int {
        return contact.hashCode()
    }
}
