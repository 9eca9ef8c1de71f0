package store.net.suspend

import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.core.model.ListBeanResponse
import store.searchUser

/** Looks up users by the entered keyword (an ID). */
class SearchUserContinuation(private val keyword: String) : suspend () -> ListBeanResponse<LevelUserBean> {
    override suspend fun invoke(): ListBeanResponse<LevelUserBean> = searchUser(keyword)
}
