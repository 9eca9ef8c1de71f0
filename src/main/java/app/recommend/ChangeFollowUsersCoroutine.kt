/*
 * Refreshes the recommended users in a container and runs its animator while the request is in
 * flight. On success it binds the mapped users. A null user list is passed on as null. On failure
 * the error message is logged only when showError is true. The animator is ended on both branches.
 */
package app.recommend

import logging.Logger
import club.dratenia.mgvoice.m_message.model.IMRecommendPlaceHolder
import club.dratenia.mgvoice.m_message.model.RecommendUser
import club.dratenia.mgvoice.m_message.ui.widget.recommend.IMFollowRecommendContainer

suspend fun changeFollowUsers(container: IMFollowRecommendContainer, showError: Boolean) {
    container.animator.start()
    val result = IMRecommendPlaceHolder.changeFollowUsers()
    if (result.isSuccessFulAndDataNotNull()) {
        val userList = result.data?.userList
        val collection = userList?.map { RecommendUser(it) }
        container.bindUsers(collection)
    } else {
        if (showError) {
            Logger.e(result.errMsg)
        }
    }
    container.animator.end()
}
