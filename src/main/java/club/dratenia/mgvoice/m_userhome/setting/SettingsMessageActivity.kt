/*
 * Message notification settings screen listing two on/off items, sound and vibrate, in a vertical
 * RecyclerView. Each ToggleItem starts from the value stored under its id, with true as the
 * default. toggle updates the item, writes the new value under the same key and records a stats
 * event naming which setting changed. The adapter binds each item to a SwitchCompat and attaches a
 * MessageToggleListener for that item.
 */
package club.dratenia.mgvoice.m_userhome.setting

import app.setting.actions.MessageToggleListener
import androidx.annotation.Keep
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.TitleBar
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseViewHolder
import app.ui.handlers.RecordClickListener
import app.common.resource.ResourceHelper
import storage.KeyValueStore

@Route(path = "/me/setting_msg")
class SettingsMessageActivity : BaseActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_settings_msg
    }

    /**
     * Read once when the activity is constructed; after that, each item's enable field is what the
     * switches show.
     */
    val toggleItems =
            ArrayList<ToggleItem>().apply {
                add(ToggleItem("notify_message_audio", ResourceHelper.getStr(R.string.sound), KeyValueStore.getInstance("").getBoolean("notify_message_audio", true)))
                add(ToggleItem("notify_message_vibrate", ResourceHelper.getStr(R.string.vibrate), KeyValueStore.getInstance("").getBoolean("notify_message_vibrate", true)))
            }

    override fun initViews2() {
        val titleBar: TitleBar = findViewById(R.id.title_bar)
        titleBar.setTitle(ResourceHelper.getStr(R.string.message_settings))
        titleBar.setStartBackArrow(RecordClickListener(this, 2))

        val recyclerView: RecyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = MessageSettingsAdapter(R.layout.user_settings_toggle, toggleItems)
    }

    @Keep
    class ToggleItem(val id: String, val name: String, var enable: Boolean) {

        fun toggle(enable: Boolean) {
            this.enable = enable

            KeyValueStore.getInstance("").putBoolean(id, enable)

            // The id picks the stat operate type, vibration or voice, and is also the storage key,
            // so the list above and these checks must use the same strings.
            if (id == "notify_message_vibrate") {
                SalamStatManager.getInstance().statEvent("torririx_messSet", mapOf(Pair("torririx_operateType_var", "vibration"), Pair("torririx_operateResult_var", if (enable) "open" else "close")))

            } else if (id == "notify_message_audio") {

                SalamStatManager.getInstance().statEvent("torririx_messSet", mapOf(Pair("torririx_operateType_var", "voice"), Pair("torririx_operateResult_var", if (enable) "open" else "close")))
            }
        }
    }

    inner class MessageSettingsAdapter : BaseTorririxQuickAdapter<ToggleItem, BaseViewHolder> {
        constructor(layoutResId: Int, data: MutableList<ToggleItem>) : super(layoutResId, data)

        override fun convert(helper: BaseViewHolder, item: ToggleItem?) {
            if (item == null) {
                return
            }
            helper.setText(R.id.name_view, item.name)
            val switchView = helper.getView<SwitchCompat>(R.id.switch_view)

            // A recycled switch still holds the listener of the item it showed before; setting
            // isChecked first would fire that listener and write the other item's value.
            switchView.setOnCheckedChangeListener(null)
            switchView.isChecked = item.enable
            switchView.setOnCheckedChangeListener(MessageToggleListener(item))
        }
    }
}
