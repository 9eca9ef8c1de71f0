package unread

import androidx.lifecycle.MediatorLiveData
import app.common.withHttpContext
import app.net.ApiServices

/**
 * Count of new fans not yet seen (the user info's fans_unread), handed out by the user-home
 * provider; refreshCount reloads it, e.g. after the fans page has shown its list.
 */
object FamilyApiService {

    val countData = MediatorLiveData<Int>()

    suspend fun refreshCount() {
        // A failed request leaves the last count in place.
        val info = withHttpContext { ApiServices.getService().fetchMyUserInfo() } ?: return
        countData.postValue(info.fans_unread?.count ?: 0)
    }
}
