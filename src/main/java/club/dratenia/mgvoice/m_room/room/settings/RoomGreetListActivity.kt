/*
 * Lists a room's greeting texts and marks the one the room currently uses, with title-bar actions
 * for going back and adding a greeting. room and update arrive from the launch intent, and
 * initViews2 binds the views and closes the screen if no room id is known. Each handleIntent call
 * schedules initDataCoroutine2, and onRoomLoaded replaces room and redraws the list.
 * GreetTxtAdapter reads room directly while binding, so a new room shows only after a notify.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.content.Intent
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import club.dratenia.lib_ui.widget.recyclerview.TorririxRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.widget.TitleBar
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_room.model.RoomGreetTextBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import logging.Logger
import app.common.resource.ResourceHelper
import text.StringUtils
import org.json.JSONObject

@Route(path = "/room/greet_setting")
class RoomGreetListActivity : RoomSettingsBaseActivity() {
    val items = arrayListOf<Any>()
    val pendingItems = arrayListOf<Any>()

    open inner class GreetItem(
        val type: Int, // 类型
        val greetTxt: RoomGreetTextBean.RoomGreetTxt? // 问候语
    )

    inner class GreetNormalItem(type: Int, greetTxt: RoomGreetTextBean.RoomGreetTxt?) : GreetItem(type, greetTxt)

    inner class GreetHintItem(type: Int = 0, greetTxt: RoomGreetTextBean.RoomGreetTxt? = null) : GreetItem(type, greetTxt)

    @Autowired(name = "room")
    @JvmField
    var room: FullRoomBean? = null

    @Autowired(name = "update")
    @JvmField
    var update: Boolean? = false

    var recyclerView: TorririxRecyclerView? = null


    /**
     * launchWhenCreated holds the reload until the lifecycle is at least CREATED, so a call made
     * earlier still runs once that state is reached.
     */
    override fun handleIntent(intent: Intent?, refreshView: Boolean) {
        super.handleIntent(intent, refreshView)
        // 刷新列表
        lifecycleScope.launchWhenCreated { initDataCoroutine2() }
    }

    override fun initViews2() {
        recyclerView = findViewById(R.id.rv_room_greet_content)
        val titleBar: TitleBar = findViewById(R.id.title_bar)
        titleBar.setTitle(getString(R.string.room_greet))
        titleBar.setStartBackArrow(GreetListBackListener(this))
        titleBar.setEndIcon(
            ResourceHelper.getDrawable(R.drawable.ic_room_greet_add),
            GreetAddClickListener(this)
        )
        // getRoomId gives an empty string when room or its id is null, so a launch without a room
        // finishes right after the views are set up.
        if (StringUtils.isEmpty(this.getRoomId())) {
            finish()
        }
    }

    fun getRoomId(): String {
        val roomId = this.room?.id
        return roomId ?: ""
    }

    inner class GreetTxtAdapter(data: ArrayList<Any>?) : BaseTorririxQuickAdapter<Any, BaseViewHolder>(data) {
        init {
            // Type 1 maps to the normal greeting layout and type 2 to the hint layout; convert
            // binds data only for type 1, so hint rows keep their layout as inflated.
            multiTypeDelegate = GreetItemTypeDelegate() as MultiTypeDelegate<Any>
            multiTypeDelegate.registerItemType(1, R.layout.item_room_setting_greet_normal_layout)
            multiTypeDelegate.registerItemType(2, R.layout.item_room_setting_greet_hint_layout)
        }

        override fun convert(helper: BaseViewHolder, item: Any?) {
            val greetTxt = (item as RoomGreetListActivity.GreetItem?) ?: return
            when (greetTxt.type) {
                1 -> {
                    val greetTxt = greetTxt.greetTxt
                    helper.setText(R.id.tv_room_greet_text, greetTxt?.greet_txt)
                    helper.setChecked(
                        R.id.cb_room_greet,
                        greetTxt?.isChecked(room?.greet_txt_id ?: 0L) ?: false
                    )
                    // In this adapter library setGone's flag means visible, so edit and delete
                    // appear only for custom greetings and are gone for built-in ones or a null
                    // greeting.
                    helper.setGone(R.id.ib_room_greet_edit, greetTxt?.isCustom ?: false)
                    helper.setGone(R.id.ib_room_greet_del, greetTxt?.isCustom ?: false)
                    // 设置点击事件
                    helper.getView<AppCompatImageView>(R.id.ib_room_greet_edit)
                        .setOnClickListener(GreetEditClickListener(this@RoomGreetListActivity, greetTxt))
                    helper.getView<AppCompatImageView>(R.id.ib_room_greet_del)
                        .setOnClickListener(GreetDeleteClickListener(this@RoomGreetListActivity, helper, greetTxt))
                }
            }
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.room_activity_settings_greet_text
    }

    override fun onRoomEditError(tr: Throwable, errCode: Int, errMsg: String?, errInfo: JSONObject?) {
        dismissLoading()
        Logger.e(errMsg)
    }

    override fun onRoomLoaded(room: FullRoomBean, feedAwayActiveRoom: Boolean) {
        dismissLoading()
        // super always gets false for feedAwayActiveRoom; the field is replaced before
        // notifyDataSetChanged so every rebind reads the new greet_txt_id.
        super.onRoomLoaded(room, false)
        this.room = room
        adapter?.notifyDataSetChanged()
    }

    @JvmField
    var adapter: GreetTxtAdapter? = null
}
