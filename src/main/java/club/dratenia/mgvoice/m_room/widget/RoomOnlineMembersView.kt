/*
 * A horizontal strip of a room's online members with a tappable total count, acting as a paged
 * data view for User lists. Pages arrive through showData() and appendData() into a lazily created
 * adapter, and each call tells the adapter whether more pages follow. bindExtra() takes the total
 * from an ExtraOnlineMember and shows it in the count view. Member and count clicks go to listener
 * objects built with this view, which can reach onlineMembersListener.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.callbacks.OnlineMemberAdapterFactory
import app.room.callbacks.RoomOnlineMemberClickListener
import app.room.callbacks.RoomOnlineMembersClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.MaxWidthRecyclerView
import app.paging.DetailPageDataView

class RoomOnlineMembersView : FrameLayout, DetailPageDataView<User> {

    companion object{
        //在线数初始值
        const val INITIAL_VALUE  = 0
    }

    /**
     * Built by OnlineMemberAdapterFactory when first used, which happens in init.
     */
    private val adapter: OnlineMemberAdapter by lazy (OnlineMemberAdapterFactory() as () -> OnlineMemberAdapter)
    @JvmField var onlineCount : Int = INITIAL_VALUE
    @JvmField var onlineMembersListener: OnlineMembersListener? = null
    private val countView: TextView?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.room_online_members_layout,this)
        val recyclerView = findViewById<MaxWidthRecyclerView>(R.id.online_members_recycler_view)
        // The member list scrolls horizontally.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        countView = findViewById<TextView?>(R.id.online_members_count)?.apply {
            // The count view's click listener is built with this view and the value 0.
            setOnClickListener(RoomOnlineMembersClickListener(this@RoomOnlineMembersView, 0))
        }
        adapter.setOnItemClickListener(
            RoomOnlineMemberClickListener(this)
        )
    }

    /**
     * Replaces the whole list with the new page. hasMore true ends the load-more state normally;
     * false marks the list as finished.
     */
    override fun showData(data: List<User>, hasMore: Boolean) {
        adapter.data.clear()
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    /**
     * Same as showData(), except the page is added after the existing members.
     */
    override fun appendData(data: List<User>, hasMore: Boolean) {
        adapter.data.addAll(data)
        adapter.notifyDataSetChanged()
        if (hasMore) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd()
        }
    }

    override fun getExtraType(): Class<out Any> {
        return ExtraOnlineMember::class.java
    }

    override fun bindExtra(extraObj: Any) {
        // Requires extraObj to be an ExtraOnlineMember, or the cast throws; a null total shows as
        // 0.
        onlineCount = (extraObj as ExtraOnlineMember).total?:INITIAL_VALUE
        countView?.text = onlineCount.toString()
    }

    override fun onError(throwable: Throwable?) {
    }

    override fun getLiftCycleOwner(): LifecycleOwner {
        // Requires the view's context to be a FragmentActivity; any other context makes the cast
        // throw.
        return context as FragmentActivity
    }

    /**
     * Asks the parent not to intercept on every event, so horizontal swipes on the member list are
     * not taken by the parent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 阻止父布局拦截触摸事件
        parent?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }


    fun setOnOnlineMembersClickListener(listener: OnlineMembersListener){
        this.onlineMembersListener = listener
    }

    interface OnlineMembersListener{
        /**
         * 在线成员点击
         */
        fun onMemberClick(user: User)

        /**
         * 点击在线人数
         */
        fun onMoreClick(onlineCount:Int)

    }




}
