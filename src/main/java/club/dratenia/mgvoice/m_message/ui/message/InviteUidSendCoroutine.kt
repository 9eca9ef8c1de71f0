/*
 * Posts the fragment's contact id as invite_uid to the invite-to-room API, or an empty string when
 * there is no contact.
 */
package club.dratenia.mgvoice.m_message.ui.message

import app.api2.ApiProvider

class InviteUidSendCoroutine(private val fragment: ChatToPersonFragment) {
    suspend fun invokeSuspend() =
        ApiProvider.api.inviteToRoomIm(mapOf("invite_uid" to fragment.contact?.contactId.orEmpty()))
}
