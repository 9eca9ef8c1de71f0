/*
 * Lets the user pick a room's mic count from the room's mike_num_settings and save the choice.
 * initViews2 wraps each setting in a SelectedBean and checks the one whose num equals the room's
 * quantity_of_mike. It records that quantity as both the selected and the original count. A tap on
 * an entry leaves only that entry selected and updates selectedMicNum. The title bar's save action
 * calls loadRoom only when the count has changed. Edit errors reported through onRoomEditError
 * hide the loading indicator and log the message.
 */
package club.dratenia.mgvoice.m_room.room.settings

import androidx.annotation.LayoutRes
import club.dratenia.lib_ui.widget.recyclerview.TorririxRecyclerView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.model.MikeNumItemBean
import club.dratenia.mgvoice.core.model.SelectedBean
import club.dratenia.mgvoice.core.widget.TitleBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import logging.Logger
import org.json.JSONObject
import app.toast.ToastHelper

@Route(path = "/room/mic/count")
class RoomMicCountActivity : RoomSettingsBaseActivity() {

    companion object {
        const val DEFAULT_MIC_NUM = 0
    }

    @JvmField
    @Autowired(name = "room")
    var room: FullRoomBean? = null
    val selectedItems: ArrayList<SelectedBean<MikeNumItemBean>> by lazy {
        ArrayList()
    }

    /*选中的麦位数量*/
    var selectedMicNum = 5

    /*原始房间麦位数量*/
    var originalMicNum = 5

    var adapter: RoomMicCountAdapter? = null


    override fun getLayoutId2(): Int {
        return R.layout.room_activity_settings_mic_count
    }

    override fun initViews2() {

        // Without the room bean there is nothing to list, so the page shows a failure toast and
        // closes before building any views.
        if (room == null) {
            ToastHelper.makeTextToast(this, R.string.common_failed_hint).show()
            finish()
            return
        }
        /*初始化RecyclerView需要要的数据*/
        val init_mic_num = room?.mike_num_settings ?: emptyList()
        if (init_mic_num.isNotEmpty()) {
            init_mic_num.forEach {
                selectedItems.add(SelectedBean(it))
            }
        }

        adapter = RoomMicCountAdapter(R.layout.item_setting_room_mic_count, selectedItems)
        // Preselects the entry that matches the current count. With options 5 and 9 and a quantity
        // of 7, no box starts checked.
        selectedItems.forEach {
            it.isSelected = it.mData.num == room?.quantity_of_mike
        }

        // A missing quantity falls back to 5 for both counts, so pressing save without a tap
        // simply closes the page.
        selectedMicNum = room?.quantity_of_mike ?: 5
        originalMicNum = room?.quantity_of_mike ?: 5

        //RecyclerView点击事件
        adapter?.setOnItemClickListener { adapter, view, position ->
            val selectedBeans =
                adapter.data as MutableList<SelectedBean<MikeNumItemBean>>
            val selectedBean = selectedBeans[position]
            // Tapping the entry that is already selected changes nothing and skips the refresh.
            if (selectedBean.isSelected) return@setOnItemClickListener
            selectedBeans.forEach { it.isSelected = false }
            selectedBeans[position].isSelected = true
            // A null num keeps the count from the previous selection.
            selectedMicNum = selectedBeans[position].mData.num ?: selectedMicNum
            adapter.notifyDataSetChanged()
        }

        adapter?.let {
            findViewById<TorririxRecyclerView>(R.id.rv_room_mic_count_content).adapter = it
        }
        findViewById<TitleBar>(R.id.title_bar).let {
            it.setTitle(getString(R.string.room_mic_count))
            it.setEndText(getString(R.string.save)) {
                // An unchanged count closes the page; a new one is saved, and the save's success closes it.
                if (selectedMicNum == originalMicNum) finish()
                else loadRoom(room?.id.toString(), hashMapOf<String, Any>("quantity_of_mike" to selectedMicNum))
            }
            it.setStartBackArrow {
                finish()
            }
        }
        val room_id = room?.id ?: ""
        // A room with a blank id closes the page, even though the views above are already set up.
        if (room_id.isBlank()) {
            finish()
        }
    }

    /**
     * The page stays open and keeps the chosen count, so the user can try saving again.
     */
    override fun onRoomEditError(ex: Throwable, code: Int, msg: String?, data: JSONObject?) {
        dismissLoading()
        Logger.log(msg)
    }

    inner class RoomMicCountAdapter : BaseQuickAdapter<SelectedBean<MikeNumItemBean>, BaseViewHolder> {

        /**
         * This constructor always throws, so only the layout-and-data constructor yields a usable
         * adapter.
         */
        constructor() : super(0) {
            throw NullPointerException()
        }

        constructor(@LayoutRes layoutId: Int, data: List<SelectedBean<MikeNumItemBean>>) : super(layoutId, data)


        /**
         * Each row mirrors isSelected into its check box, so notifyDataSetChanged redraws every
         * box after a tap.
         */
        override fun convert(helper: BaseViewHolder, item: SelectedBean<MikeNumItemBean>) {
            helper.let {
                it.setText(R.id.room_mic_count_desc, item.mData.name)
                it.setChecked(R.id.room_mic_count_check_box, item.isSelected)
            }
        }

    }
}
