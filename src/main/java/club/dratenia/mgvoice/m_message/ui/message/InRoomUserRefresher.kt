/*
 * Refreshes the in-room status of users held in UserCache by requesting it for a list of user IDs
 * and writing each returned inRoomId onto the cached user. The singleton keeps one lastRefreshTime
 * shared by all callers, and it is consulted only on the throttled path. InRoomOnScreenSupport
 * ties this to a RecyclerView by attaching a scroll listener at construction. Its loadVisibleRange
 * maps the visible positions to user IDs through an InRoomRangeSource and launches a refresh in
 * the view's lifecycle scope.
 */
package club.dratenia.mgvoice.m_message.ui.message

import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.user.UserCache
import app.common.withHttpResultContext
import app.net.fetchInRoomInfoRequest
import app.util.ItemViewUtils
import chat.list.MessageScrollListener
import chat.list.VisibleRangeFinder
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.InRoomInfo
import club.dratenia.mgvoice.core.model.InRoomInfoWrapper
import kotlinx.coroutines.launch

/**
 * 在房用户信息刷新器
 */
object InRoomUserRefresher {
    
    /**
     * Given in seconds and turned into milliseconds at the throttle check; every caller of the
     * singleton shares this value.
     */
    var refreshIntervalSeconds = 10 // 10秒刷新间隔
    private var lastRefreshTime = 0L
    
    /**
     * 刷新房间内用户信息
     * @param userIds 用户ID列表
     * @param forceRefresh 为 true 时按刷新间隔节流
     */
    suspend fun refreshInRoomUsers(userIds: List<String>, forceRefresh: Boolean) {
        if (userIds.isEmpty()) return
        
        // 检查是否需要刷新
        if (forceRefresh) {
            // The window is the interval minus 100 ms, so with 10 seconds a call within 9900 ms of
            // the last accepted one returns without a request. The timestamp moves only when a
            // call gets past this check.
            if (SystemClock.elapsedRealtime() - lastRefreshTime < refreshIntervalSeconds * 1000L - 100) {
                return
            }
            lastRefreshTime = SystemClock.elapsedRealtime()
        }
        
        // A null result or null data leaves every cached user untouched.
        val result: CoroutineHttpResult<InRoomInfoWrapper>? = withHttpResultContext { fetchInRoomInfoRequest(userIds.toMutableList()) }
        val wrapper: InRoomInfoWrapper? = result?.data
        wrapper?.list?.forEach { info: InRoomInfo ->
            // 更新缓存中的用户信息
            info.userId?.let { userId ->
                val user: User? = UserCache.getCachedUser(userId)
                // Users missing from UserCache are skipped, so only users already cached receive
                // an inRoomId.
                user?.let {
                    it.inRoomId = info.inRoomId
                    if (it is ObservableUser) {
                        it.copyUser(it)
                    }
                }
            }
        }
    }
    
    /**
     * 在房用户范围源
     */
    interface InRoomRangeSource {
        fun getUsersInRange(firstPosition: Int, lastPosition: Int): ArrayList<String>?
    }
    
    /**
     * 在房用户在屏支持类
     * 基于 VisibleRangeFinder 刷新可见范围内用户的在房信息
     */
    class InRoomOnScreenSupport(
        val source: InRoomRangeSource,
        val recyclerView: RecyclerView
    ) : VisibleRangeFinder() {
        /**
         * The RecyclerView must already have a LinearLayoutManager, otherwise the constructor
         * throws.
         */
        init {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager == null) {
                throw IllegalStateException("RecyclerView must set LayoutManager first")
            } else if (layoutManager is LinearLayoutManager) {
                val holder = LayoutManagerHolder(layoutManager)
                this.holder = holder
                recyclerView.addOnScrollListener(MessageScrollListener(this))
                this.cachedRange = ScrollOwnerRef(this)
            } else {
                throw IllegalStateException("only support LinearLayoutManager now!")
            }
        }
        
        /**
         * 加载可见范围用户的在房信息
         */
        fun loadVisibleRange() {
            val range = this.getVisibleRange()
            if (range != null) {
                // A null visible range, a null ID list or a missing lifecycle scope means no
                // request is sent, and this path passes false so it is never throttled.
                source.getUsersInRange(range.firstPosition, range.lastPosition)?.let { userIds ->
                    ItemViewUtils.findLifecycleScope(recyclerView)?.launch {
                        refreshInRoomUsers(userIds, false)
                    }
                }
            }
        }

        class ScrollOwnerRef(
            val owner: InRoomOnScreenSupport
        )
    }
}
