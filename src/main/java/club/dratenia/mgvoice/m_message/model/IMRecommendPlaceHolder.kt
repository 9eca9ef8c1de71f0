/*
 * Singleton that holds the recommended-user list and publishes it through LiveData. bindLifecycle
 * attaches an observer that supplies a coroutine scope from onCreate until onDestroy.
 * autoChangeFollowUsers launches a fetch in that scope, at most once every 30 seconds.
 * changeFollowUsers replaces the list, reposts it and sets the show flag. replaceUser swaps one
 * entry in place.
 */
package club.dratenia.mgvoice.m_message.model

import android.os.SystemClock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope

import app.api2.ApiProvider
import app.common.withHttpResultContext

import club.dratenia.mgvoice.core.model.CoroutineHttpResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object IMRecommendPlaceHolder : ICreateTime {
    var recommendList: ArrayList<RecommendUser> = arrayListOf()
    var recommendListLiveData = MutableLiveData<List<RecommendUser>>()
    var showRecommend = MutableLiveData(false)
    var hasRecommend = false
    /**
     * This is null before onCreate and after onDestroy, and while it is null,
     * autoChangeFollowUsers launches nothing.
     */
    var scope: CoroutineScope? = null
    private const val requestInterval = 30 * 1000L
    /**
     * Compared against SystemClock.elapsedRealtime. Because it starts at 0, the first check passes
     * once device uptime exceeds 30 seconds.
     */
    @Volatile
    var lastFetchTime: Long = 0

    private val observer = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            scope = owner.lifecycleScope
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Only the published value is cleared here; recommendList and hasRecommend keep their
            // contents.
            recommendListLiveData.value = arrayListOf()
            scope = null
        }

        override fun onStart(owner: LifecycleOwner) {
        }

        override fun onResume(owner: LifecycleOwner) {
        }

        override fun onPause(owner: LifecycleOwner) {
        }

        override fun onStop(owner: LifecycleOwner) {
        }
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    fun autoChangeFollowUsers() {
        val now = SystemClock.elapsedRealtime()
        // For example, with the last fetch at 100000 and now at 125000, the gap of 25000 is not
        // over 30000, so no fetch runs.
        if (now - lastFetchTime > requestInterval) {
            scope?.launch { changeFollowUsers() }
        }
    }

    suspend fun changeFollowUsers(): CoroutineHttpResult<IMRecommendList> {
        return withHttpResultContext {
            // The time is stamped before the request, so the interval is counted from when the
            // request starts, whatever its outcome.
            lastFetchTime = SystemClock.elapsedRealtime()
            ApiProvider.api.getRecommendList()
        }.apply {
            // If data or userList is null, the old list is kept, but it is still reposted and the
            // flag is recomputed.
            data?.userList?.map { RecommendUser(it) }
                ?.let {
                    recommendList.clear()
                    recommendList.addAll(it)
                }
            // This posts the same mutable ArrayList instance that later updates change.
            recommendListLiveData.value = recommendList
            // The recommendation section is shown only with at least three users
            hasRecommend = recommendList.size >= 3
            showRecommend.value = hasRecommend
        }
    }

    /**
     * indexOf uses equals, and remove drops the first equal element, which is the one at index, so
     * newUser takes exactly its position.
     */
    fun replaceUser(oldUser: RecommendUser, newUser: RecommendUser) {
        val index = recommendList.indexOf(oldUser)
        if (index >= 0) {
            recommendList.remove(oldUser)
            recommendList.add(index, newUser)
            recommendListLiveData.value = recommendList
        }
    }

    /**
     * Delegates to the interface's default implementation.
     */
    override fun getCreateTime(): Long = ICreateTime.DefaultImpls.getCreateTime(this)

    fun hasRecommendList(): Boolean {
        return hasRecommend
    }
}
