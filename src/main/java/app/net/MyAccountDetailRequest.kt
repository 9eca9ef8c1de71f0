/*
 * Fetches account details with no arguments and returns the service's nullable result unchanged.
 */
package app.net

import club.dratenia.mgvoice.core.model.MyAccountDetailBean

suspend fun myAccountDetail(): MyAccountDetailBean? {
    return ApiServices.getService().getAccountDetail()
}
