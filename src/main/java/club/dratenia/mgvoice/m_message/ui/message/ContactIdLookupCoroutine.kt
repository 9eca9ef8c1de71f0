/*
 * Fetches getGuideGift for the chat contact's contactId, or an empty id when that is absent.
 */
package club.dratenia.mgvoice.m_message.ui.message

import app.api2.ApiProvider

suspend fun ChatToPersonFragment.contactIdLookup() =
    ApiProvider.api.getGuideGift(contact?.contactId ?: "")
