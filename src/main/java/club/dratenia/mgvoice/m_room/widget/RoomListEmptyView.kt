/*
 * A placeholder shown for an empty room list, built from an EmptyView state area and two fixed
 * sample room rows. Construction binds both rows: one from a factory-built bean with a service
 * icon, and one hard-coded as room "10005" with the launcher icon. The EmptyStateView methods
 * forward to EmptyView, make this widget visible and, when shouldStatShowRoom is set, report one
 * show event per sample room. Setters return this so that calls can be chained.
 */
package club.dratenia.mgvoice.m_room.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.callbacks.EmptyRoomBeanFactory
import app.room.callbacks.EmptyRoomClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.EmptyStateView
import club.dratenia.mgvoice.core.widget.EmptyView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.m_room.tab.CountryRoomFragment
import app.image.DpConverter as DensityUtils
import app.binding2.ImagePipelineInitializer
import app.common.MapUtils
import app.common.resource.ResourceHelper
import app.chat.helper.TagRoomBean
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.view.setGone
import java.util.Random

class RoomListEmptyView(context: Context) : ConstraintLayout(context, null, 0),EmptyStateView{

    private val emptyContainer: View?
    val emptyView: EmptyView?
    private val roomItem1View: View?
    private val roomItem2View: View?
    @JvmField var form = ""
    /**
     * Created from EmptyRoomBeanFactory on first access, which happens in init when the first row
     * is bound.
     */
    private val mBaseRoomBean1: BaseRoomBean by lazy {
        EmptyRoomBeanFactory().invoke() as BaseRoomBean
    }
    /**
     * Gates the show events; statShowRooms() sends nothing while it is false.
     */
    var shouldStatShowRoom = false

    // 第一个房间条目用作引导视图
    fun getGuideView(): View? {
        // The first room row, returned directly; it is null if the layout lacks room_item_1.
        return roomItem1View
    }

    companion object{
        const val INITIAL_VALUE = 0

        /**
         * Sends one "torririx_roomShow" event for a recommendList slot. The rank is 0-based on
         * input and reported 1-based, so rank 1 is sent as "2".
         */
        fun statRoomShow(
            rank: Int,
            roomId: String
        ) {
            val map = MapUtils.createMap("torririx_roomPos_var", "recommendList")
            map["torririx_roomRank_var"] = (rank + 1).toString()
            map["torririx_roomId_var"] = roomId
            map["torririx_distributeLevel_var"] = "-1"
            map["torririx_isLock_var"] = false
            SalamStatManager.getInstance().statEvent("torririx_roomShow", map)
        }
    }

    init {
        // inflate() with a root returns that root, so emptyContainer is this view itself, and GONE
        // hides the whole widget until empty(), showLoading() or showRetry() is called.
        emptyContainer = LayoutInflater.from(context).inflate(R.layout.layout_room_list_empty_view,this)
        emptyContainer?.visibility = View.GONE
        emptyView = findViewById(R.id.empty_view)
        roomItem1View  = findViewById(R.id.room_item_1)
        roomItem2View  = findViewById(R.id.room_item_2)

        bindRoomItem(INITIAL_VALUE,roomItem1View,mBaseRoomBean1,R.drawable.ic_service_room)
        val baseRoom = BaseRoomBean().apply {
            nick = ResourceHelper.getString(R.string.office_room_10005_nick)
            announce_title = ResourceHelper.getString(R.string.office_room_10005_content)
            // Random activity count in the range 1000 to 1999, drawn once per view instance.
            active_count = Random().nextInt(1000) + 1000
            id = "10005"
        }
        bindRoomItem(1,roomItem2View,baseRoom,R.mipmap.ic_launcher)
    }

    /**
     * Fills one room row from the bean: name, announcement, activity count, two tags, a 100dp
     * cover with 10dp corners, and a mic icon. It hides the avatar strip, starts the bar animation
     * and sets a click listener. A null row is skipped.
     */
    fun bindRoomItem(position:Int,view: View?, mBaseRoomBean: BaseRoomBean,imgId:Int){
        if(view == null){
            return
        }
        val nick = view.findViewById<TextView>(R.id.item_room_text_name_id)
        nick.text = mBaseRoomBean.nick
        val title = view.findViewById<TextView>(R.id.item_room_text_desc_id)
        title.text = mBaseRoomBean.announce_title
        //热度
        val hotNum = view.findViewById<TextView>(R.id.item_room_text_hot_num_id)
        hotNum.text = mBaseRoomBean.active_count.toString()

        //标签
        val tags = ArrayList<TagBean>()
        // Tag types 8 and 9 are passed as given; the second tag carries the bean's own tag value.
        tags.add(TagBean(8, TagCountryBean()))
        tags.add(TagBean(9, TagRoomBean(mBaseRoomBean.tag)))

        view.findViewById<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(tags)

        //房间封面
        val coverImageIV: BaseImageView = view.findViewById(R.id.item_room_img_id)
        ImagePipelineInitializer.createViewRequest(imgId, coverImageIV).apply {
            setSize(DensityUtils.dpToPx(100f), DensityUtils.dpToPx(100f))
            setRadiusDp(10)
            load()
        }
        val coverAnimatableView: ImageView = view.findViewById(R.id.fav_bar_graph)
        // Sets the animation as the background; it is started further down once read back as an
        // AnimationDrawable.
        coverAnimatableView.setBackgroundResource(R.drawable.anim_bar_graph)

        val roomIdTv = view.findViewById<View>(R.id.item_room_text_desc_id)
        val personInMicIV: BaseImageView = view.findViewById(R.id.item_room_person_in_mic)
        ImagePipelineInitializer.createViewRequest(R.drawable.ic_person_in_mic, personInMicIV).apply {
            progressive = true
            load()
        }
        val threeInterestedUsersView: ThreeInterestedUsersView? = view.findViewById(R.id.item_room_user_avatars)
        if (threeInterestedUsersView != null) {
            threeInterestedUsersView.setGone()
        }
        // start() runs only if the background really is an AnimationDrawable.
        val background: Drawable? = coverAnimatableView.background
        (background as? AnimationDrawable)?.run {
            start()
        }

        // The listener receives this view, the bean and the row position, 0 or 1.
        view.setOnClickListener(EmptyRoomClickListener(this, mBaseRoomBean, position))
    }

    /**
     * 房间内的推荐位展示需要分别上报一次
     */
    fun statShowRooms(){
        // Repeated state changes report again, so showing loading and then empty sends both events
        // twice.
        if(shouldStatShowRoom){
            statRoomShow(INITIAL_VALUE,"10000")
            statRoomShow(1,"10005")
        }
    }

    /**
     * empty(), showLoading() and showRetry() each make the whole widget visible before switching
     * the EmptyView state.
     */
    override fun empty() {
        emptyContainer?.visibility = View.VISIBLE
        emptyView?.empty()
        statShowRooms()
    }

    override fun showLoading() {
        emptyContainer?.visibility = View.VISIBLE
        emptyView?.showLoading()
        statShowRooms()
    }

    override fun showRetry() {
        emptyContainer?.visibility = View.VISIBLE
        emptyView?.showRetry()
        statShowRooms()
    }

    /**
     * Stores the value as the EmptyView image resource, with no effect when emptyView is null.
     */
    override fun setImageRes(type: Int): EmptyStateView {
        emptyView?.apply {
            imageRes = type
        }
        return this
    }

    /**
     * Hides only the inner EmptyView; the sample rooms stay visible.
     */
    override fun hide() {
        emptyView?.hide()
    }

    override fun setRetryListener(listener: EmptyView.RetryClickListener?): EmptyStateView {
        emptyView?.setRetryListener(listener)
        return this
    }

    override fun setTitleText(tag: String): EmptyStateView {
        emptyView?.apply {
            titleText = tag
        }
        return this
    }

    override fun setGuideClickListener(countryRoomGuideListener: EmptyView.GuideClickListener?): EmptyStateView {
        emptyView?.apply {
            emptyGuideListener = countryRoomGuideListener
        }
        return this
    }

    override fun setForm(form: String) {
        this.form = form
    }

}
