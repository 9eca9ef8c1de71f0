/*
 * Edits a room's name: reads the room from the intent, prefills the name field with its nick, and
 * shows a current/maximum character count. Save sends the field's text as "nick" through loadRoom.
 * Typing is handled by NameEditTextWatcher, which gets this activity and the title bar. On an edit
 * error, a non-blank "nick" from the error extra replaces the field's text.
 */
package club.dratenia.mgvoice.m_room.room.settings

import androidx.appcompat.widget.AppCompatTextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.SettingsEditText
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.widget.TitleBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import org.json.JSONObject
import app.chat.view.isRtlLocale

/**
 * RoomName Edit Activity
 *
 */
@Route(path = "/room/edit/name")
class RoomNameEditActivity : RoomSettingsBaseActivity() {

    @Autowired(name = "room")
    @JvmField
    var room: FullRoomBean? = null

    var nameInput: SettingsEditText? = null

    var charCountView: AppCompatTextView? = null

    var nameText: String? = null

    override fun getLayoutId2(): Int {
        return R.layout.room_activity_name_edit
    }

    override fun initViews2() {
        room = intent.getParcelableExtra("room")
        if (room == null) {
            finish()
            return
        }

        nameInput = findViewById(R.id.name_view)
        charCountView = findViewById(R.id.title_text_count)
        val titleBar: TitleBar = findViewById(R.id.title_bar)
        titleBar.setStartBackArrow {
            onBackPressed()
        }
        titleBar.setEndText(
            getString(R.string.save)
        ) { view ->
            val name = nameInput?.text?.toString()

            // A null text is sent as an empty name.
            loadRoom(room?.id.toString(), hashMapOf("nick" to (name ?: "")))

        }
        titleBar.setTitle(getString(R.string.room_name))

        nameInput?.setText(room?.nick)
        // The count is filled once after prefilling; the watcher is added afterwards, so the
        // prefill does not reach it.
        updateCharCount()
        nameInput?.addTextChangedListener(NameEditTextWatcher(this, titleBar))
    }

    fun updateCharCount() {
        // With 5 of 20 characters used, this shows "5/20", or "20/5" in a right-to-left locale.
        charCountView?.text =
            "${if (isRtlLocale()) nameInput?.maxLength else nameInput?.currentCount}" + "/" + if (isRtlLocale()) nameInput?.currentCount else nameInput?.maxLength
    }

    override fun onRoomEditError(ex: Throwable, code: Int, msg: String?, extra: JSONObject?) {
        // Only a non-blank nick from the error extra replaces the input; otherwise the typed text
        // stays.
        val nick = extra?.optString("nick")
        if (nick.isNullOrBlank().not()) {
            nameInput?.setText(nick)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
