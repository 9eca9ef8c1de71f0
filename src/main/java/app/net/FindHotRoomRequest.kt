/*
 * Calls gotoRoom on the shared API service and returns its BaseRoomBean.
 */
package app.net

import club.dratenia.mgvoice.core.model.BaseRoomBean

suspend fun findHotRoomRequest():BaseRoomBean {
    return ApiServices.getService().gotoRoom()
 }
