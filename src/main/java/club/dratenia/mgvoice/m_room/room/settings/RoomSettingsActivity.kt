/*
 * Shows a room's settings as a list built from a FullRoomBean, and sends each tapped row to an
 * editor, a store page, the image picker or a fee dialog. initViews2 closes the screen at once
 * when roomId is null or empty. Otherwise it wires the RecyclerView and SettingsAdapter2 over the
 * shared items list and calls loadRoom. It also registers event-bus listeners and a store
 * subscription whose emissions call loadRoom again. buildItems rewrites items in a fixed order,
 * and the adapter picks each row's layout from the Item's type number. Field edits reach the
 * server through updateRoom, and a picked icon comes back through onActivityResult to be uploaded.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import club.dratenia.mgvoice.core.media.ImageInfo
import upload.FileUploader
import app.room.api.RetrofitClients
import app.common.BaseToolbarActivity
import club.dratenia.lib_ui.widget.LoadingLayout
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.store.IStoreProvider
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseViewHolder
import eventbus.EventBus
import app.about.handlers.RouteHelper
import java.util.ArrayList
import java.util.HashMap

@Route(path = "/room/room_edit")
class RoomSettingsActivity : BaseToolbarActivity() {

    companion object {
        //默认位置
        const val DEFAULT_START_ITEM = 0

        @JvmStatic
        fun updateRoom(activity: RoomSettingsActivity, map: HashMap<String, Any>) {
            val source = RetrofitClients.getRoomApi().editRoom(activity.roomId, map).subscribeOn(
                io.reactivex.schedulers.Schedulers.io())
            io.reactivex.internal.operators.single.SingleObserveOn(source, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                RoomEditCallback(activity))
        }

        /**
         * Concrete holder type that SettingsAdapter2 names as its view holder; it adds nothing to
         * BaseViewHolder.
         */
        open class ItemHolder(itemView: View) : BaseViewHolder(itemView)
    }

    /**
     * Filled from the intent extra of the same name by the ARouter injector. Every API call here
     * uses it, so a null or empty value makes initViews2 finish the activity.
     */
    @Autowired(name = "room_id")
    @JvmField
    var roomId: String? = null

    /**
     * The row to open once a room load finishes. Only 1 has a branch in buildItems, where it opens
     * the mic-count editor.
     */
    @Autowired(name = "key_start_room_setting_item")
    @JvmField
    var startRoomSettingItem: Int? = DEFAULT_START_ITEM

    @JvmField
    var loadingLayout: LoadingLayout? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * buildItems clears and refills this list in place and then notifies the adapter. The click
     * listener indexes it by adapter position, so its order must stay the displayed row order.
     */
    @JvmField
    val items = ArrayList<Item>()
    @JvmField
    var adapter: SettingsAdapter2? = null
    /**
     * Read by Item.go for the fee dialog, the room-lock choice and the default route. While it is
     * null, the fee row does nothing and the other routes receive a null room.
     */
    @JvmField
    var room: FullRoomBean? = null
    /**
     * Loading view taken from the layout and shown while an icon upload runs, unlike
     * loadingLayout, which is built in code as the list's empty view.
     */
    @JvmField
    var simpleLoadingLayout: LoadingLayout? = null
    //内部管理一组订阅生命周期的组件
    @JvmField
    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun getLayoutId2(): Int {
        return R.layout.room_activity_settings
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isDisposed check keeps dispose from running a second time on an already disposed
        // container.
        if (!disposables.isDisposed()){
            disposables.dispose()
        }
    }

    @SuppressLint("CheckResult")
    override fun initViews2() {
        // Returning here skips all view setup, so no request or listener is ever created without a
        // room id.
        if (roomId.isNullOrEmpty()) {
            finish()
            return
        }

        setTitleRes(R.string.room_settings)
        recyclerView = findViewById(R.id.recycler_view)
        simpleLoadingLayout = findViewById(R.id.loading_layout)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        // Built in code rather than looked up, because it serves as the adapter's empty view; a
        // retry click goes to a SettingsRetryListener for this activity.
        loadingLayout =
            LoadingLayout(this)
        loadingLayout!!.onLoadingClickListener =
            SettingsRetryListener(
                this
            )

        adapter = SettingsAdapter2(items).apply {
            //当数据为空且可以获取加载列表失败重试选项配置
            setEmptyView(loadingLayout)
            //为Item设置点击监听
            setOnItemClickListener { _, view, position -> items[position].go(view) }
        }
        recyclerView?.adapter = adapter
        // The response is handed to RoomLoadCallback; the list stays empty, showing loadingLayout,
        // until rows are built.
        loadRoom()
        val bus = EventBus
        //注册房间数据编辑成功监听器
        bus.observe(
            this@RoomSettingsActivity,
            "tag_room_edit_success",
            RoomDataCallback(this@RoomSettingsActivity)
        )

        val storeProvider: IStoreProvider? = StoreCenterManager.storeProvider
        val themeSource = storeProvider?.getGoods("room_theme")
        if (themeSource != null) {
            // Only onNext is supplied: every goods item emitted for room_theme triggers a full
            // loadRoom, and the other hooks are RxJava's defaults.
            val themeObserver = io.reactivex.internal.observers.LambdaObserver<club.dratenia.mgvoice.core.model.StoreGoodsDetail>({ loadRoom() }, io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer())
            themeSource.subscribe(themeObserver)
            // The observer is passed to DisposeOnDestroyObserver on the activity lifecycle;
            // nothing else in this class disposes it.
            lifecycle.addObserver(DisposeOnDestroyObserver(themeObserver))
        }

        //注册购买房间锁成功时刷新数据
        bus.observe(
            this,
            "tag_buy_room_lock_success",
            RoomRefreshCallback(this)
        )
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    /**
     * The first picked image is uploaded with the loading layout shown; RoomIconUploadListener then
     * sends the uploaded url as the room's icon and hides the loading layout.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 126 is the request code the avatar row passes to startActivityForResult, so other
        // results are ignored.
        if (resultCode == RESULT_OK && requestCode == 126 && data != null) {
            // A missing bundle, an empty list or a null url returns before any progress is shown.
            val path = data.extras?.getParcelableArrayList<ImageInfo>("paths")?.firstOrNull()?.url ?: return
            simpleLoadingLayout?.showProgress()
            FileUploader(2).enqueueFile(path, "static", RoomIconUploadListener(this))
        }
    }

    /**
     * Fetches the room on the io scheduler and observes it on the main thread. AutoDispose scoped
     * to this activity's lifecycle disposes the subscription at the matching end event, so a
     * response arriving after that is not delivered. Each call starts its own request.
     */
    fun loadRoom() {
        val source =
            RetrofitClients.getRoomApi().getRoom(roomId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .unsubscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        source.`as`(
            com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this))).subscribe(
            RoomLoadCallback(this))
    }

    /**
     * Rebuilds every row from bean, so the list reflects only the latest bean. Row ids double as
     * ARouter paths for the default branch of Item.go; the avatar, theme, fee and room-lock ids
     * are handled there explicitly. When can_set_quantity_of_mike is false the mic-count row is
     * left out and every later row moves up one position.
     */
    fun buildItems(bean: FullRoomBean) {
        val mutableList = items
        mutableList.clear()

        mutableList.add(Avatar(bean.getIcon()))

        mutableList.add(Divider())

        mutableList.add(NormalItem("/room/edit/name", getString(R.string.room_name), bean.nick))

        mutableList.add(NormalItem("/room/edit/announcement", getString(R.string.annoucement), bean.announce_title))

        val tagName = getString(R.string.room_tag)
        val tag = bean.tag
        val pleaseSelect = resources.getString(R.string.please_select)
        mutableList.add(
            NormalItem(
                "/room/edit/tag",
                tagName,
                if (TextUtils.isEmpty(tag)) {
                    pleaseSelect
                } else {
                    tag
                }
            )
        )

        mutableList.add(
            NormalItem(
                "/room/edit/theme",
                getString(R.string.theme),
                bean.theme?.name.orEmpty()
            )
        )

        if (bean.can_set_quantity_of_mike) {
            mutableList.add(
                NormalItem(
                    "/room/mic/count",
                    getString(R.string.room_mic_count),
                    bean.quantity_of_mike.toString()
                )
            )
        }

        // While a member fee still needs setting, the row prompts for it instead of showing the
        // current fee.
        val desc = if (bean.need_set_gold_cost_for_member) {
            resources.getString(R.string.please_set)
        } else {
            bean.getFee(this)
        }

        mutableList.add(NormalItem("/room/edit/fee", getString(R.string.room_fee), desc))
        mutableList.add(NormalItem("/room/greet_setting", getString(R.string.room_greet),
            bean.greet_txt))

        mutableList.add(Divider())

        // Toggle ids are field keys, not routes. go() ignores taps on these rows; switch changes
        // go to SettingsItemCheckedListener, which convert attaches.
        mutableList.add(
            ToggleItem(
                "is_tourist_on_mike",
                getString(R.string.room_tourists_mic),
                bean.is_tourist_on_mike
            )
        )

        mutableList.add(
            ToggleItem(
                "is_tourist_send_word",
                getString(R.string.room_tourists_word),
                bean.is_tourist_send_word
            )
        )

        mutableList.add(
            ToggleItem(
                "is_tourist_send_pic",
                getString(R.string.room_tourists_photo),
                bean.is_tourist_send_pic
            )
        )

        mutableList.add(Divider())

        // This id is not a route; Item.go matches it explicitly to choose between the lock editor
        // and the store.
        mutableList.add(
            NormalItem(
                "room_lock_item_id",
                getString(R.string.store_goods_room_lock_title),
                bean.getRoomLockExpireTime(this)
            )
        )

        // Empty description, so the row shows only its name.
        mutableList.add(NormalItem("/room/edit/black_list", getString(R.string.black_list), ""))

        // A full refresh is needed because the row count can change between beans when the
        // mic-count row appears or disappears.
        recyclerView?.adapter?.notifyDataSetChanged()

        //进入某一项直接设置
        if((startRoomSettingItem ?: DEFAULT_START_ITEM) > DEFAULT_START_ITEM){
            startRoomSettingItem?.also {
                when(it){
                    1 -> {//麦位数
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/mic/count")
                            .withParcelable("room", bean)
                            .navigation()
                    }
                }
            }

            startRoomSettingItem = DEFAULT_START_ITEM
        }
    }

    /**
     * Base row. id selects the action in go() and type selects the layout in SettingsAdapter2 (0
     * divider, 1 toggle, 2 avatar, 3 name and description), while desc and enable feed the row's
     * views. The default type of 3 gives a plain text row.
     */
    @Keep
    open inner class Item(
        val id: String,
        val name: CharSequence,
        var desc: CharSequence?,
        var enable: Boolean? = false,
        var type: Int = 3
    ){
        open fun go(view: View) {
            when (id) {
                "avatar" -> {
                    val activity = this@RoomSettingsActivity
                    val intent = ImagesPickerActivity.createIntent(activity, 1, 15, false)
                    // The picked image comes back in onActivityResult under request code 126.
                    activity.startActivityForResult(intent, 126)
                }

                "/room/edit/theme",
                "room_lock_item_id" -> {
                    // Theme opens the store goods list filtered to room themes rather than an
                    // editor page.
                    if ("/room/edit/theme" == id){
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/store/store_goods_list").withString("type", "room_theme").withBoolean("category_default_immersive", false).navigation(this@RoomSettingsActivity)
                    }else if ("room_lock_item_id" == id){
                        val room = this@RoomSettingsActivity.room
                        //根据房间锁到期时间决定进入设置界面还是商店
                        if (room != null && room.room_lock_expire_at == -1L) {
                            RouteHelper.buildPostcard("/room/edit/room_lock")
                                .withParcelable("room", this@RoomSettingsActivity.room)
                                .navigation(this@RoomSettingsActivity)
                        } else if (room != null && room.room_lock_expire_at == 0L) {
                            com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/store/store_goods_list").withString("type", "room_lock")
                                .withBoolean("category_default_immersive", false).navigation(this@RoomSettingsActivity)
                        } else {
                            RouteHelper.buildPostcard("/room/edit/room_lock")
                                .withParcelable("room", this@RoomSettingsActivity.room)
                                .navigation(this@RoomSettingsActivity)
                        }
                    }
                }
                "/room/edit/fee" -> {
                    val room = this@RoomSettingsActivity.room
                    // Without a loaded room the tap does nothing.
                    if (room != null) {
                        val dialog = RoomFeeSetDialogFragment()
                        val args = Bundle()
                        args.putParcelable("room", room)
                        dialog.arguments = args
                        dialog.show(this@RoomSettingsActivity.supportFragmentManager,
                            "fee")
                    }
                }
                else -> {
                    // Any other id is used as an ARouter path, with the current room, possibly
                    // null, attached under the key room.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(id).withParcelable(
                        "room",
                        this@RoomSettingsActivity.room
                    ).navigation(this@RoomSettingsActivity)
                }
            }
        }
    }

    /**
     * desc holds the room icon url, which convert loads into the avatar view with a placeholder.
     */
    @Keep
    inner class Avatar(desc: String?) : Item(
        id = "avatar",
        name = "avatar",
        desc =  desc,
        type = 2
    )

    @Keep
    inner class Divider : Item(
        id = "Divider",
        name = "Divider",
        desc = "",
        type = 0
    ){
        /**
         * Tapping a divider does nothing.
         */
        override fun go(view: View) {}
    }

    @Keep
    inner class ToggleItem(id: String, name: String, enable: Boolean
    )
        : Item( id = id,name = name, desc = null, enable = enable, type = 1) {
        /**
         * Tapping the row itself does nothing; only the switch acts, through the listener set in
         * convert.
         */
        override fun go(view: View) {}
    }

    @Keep
    inner class NormalItem(id: String, name: String, desc: CharSequence)
        : Item(id, name, desc)

    /**
     * Binds each Item to one of four row layouts chosen by its type, and hides a row's bottom line
     * when a divider follows it.
     */
    inner class SettingsAdapter2(items: ArrayList<Item>) :
        BaseTorririxQuickAdapter<Any, ItemHolder>(items) {
        init {
            multiTypeDelegate = ItemTypeDelegate() as com.chad.library.adapter.base.util.MultiTypeDelegate<Any>
            // These registrations pair the type numbers 0 to 3 with the four row layouts that
            // convert fills.
            multiTypeDelegate.registerItemType(2, R.layout.room_settings_avatar)
                .registerItemType(3, R.layout.room_settings_item)
                .registerItemType(1, R.layout.room_settings_toggle)
                .registerItemType(0, R.layout.room_settings_divider)
        }

        override fun convert(helper: ItemHolder, item: Any?) {
            helper as ItemHolder
            val item: Item? = item as Item?
            if (item?.type != 0) {
                val position = helper.adapterPosition
                val divider = helper.getView<View>(R.id.divider_view)
                divider?.visibility = View.VISIBLE
                if (position < itemCount - 1) {
                    val nextItem = getItem(position + 1) as Item?
                    if (nextItem?.type == 0) {
                        divider?.visibility = View.GONE
                    }
                }
            }
            when (item?.type) {
                3 -> {
                    helper.setText(R.id.name_view, item.name)
                    helper.setText(R.id.desc_view, item.desc)
                }
                2 -> {
                    val avatarView = helper.getView<BaseImageView>(R.id.avatar_view)
                    if (avatarView != null) {
                        val request = app.binding2.ImagePipelineInitializer.createViewUrlRequest(avatarView, item.desc.toString())
                        request.placeholderResId = R.drawable.ic_placeholder_room_avatar
                        request.load()
                    }
                }
                1 -> {
                    helper.setText(R.id.name_view, item.name)
                    val switchView = helper.getView<SwitchCompat>(R.id.switch_view)
                    if (switchView != null) {
                        // The old listener is cleared before isChecked is set, so rebinding a
                        // recycled view doesn't fire a listener for the previous row; a fresh
                        // listener for this item is attached afterwards.
                        switchView.setOnCheckedChangeListener(null)
                        switchView.isChecked = item.enable ?: false
                        switchView.setOnCheckedChangeListener(SettingsItemCheckedListener(
                            this@RoomSettingsActivity,
                            item
                        ))
                    }
                }
            }
        }
    }
}
