/*
 * Shows a screen for editing a room's announcement title and content, reached through a router
 * path with a FullRoomBean passed as the "room" extra. initViews2 closes the screen if no room
 * arrived. Otherwise it loads both edit fields from the room, attaches text watchers and fills in
 * the character counters. When a room edit fails, onRoomEditError puts back the non-blank title
 * and content sent in the error's JSON.
 */
package club.dratenia.mgvoice.m_room.room.settings

import androidx.viewbinding.ViewBinding
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.databinding.RoomActivityNoticeEditBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.chat.view.isRtlLocale
import org.json.JSONObject

@Route(path = "/room/edit/announcement")
class RoomNoticeEditActivity : RoomSettingsBaseActivity() {

    companion object {
        const val REQUEST_NONE = 0
    }

    /**
     * Set from the "room" intent extra by the generated injector, and left null if the extra is
     * absent.
     */
    @Autowired(name = "room")
    @JvmField
    var room: FullRoomBean? = null

    /**
     * Assigned in getViewBinding, and every view access below uses safe calls on it.
     */
    @JvmField
    var binding: RoomActivityNoticeEditBinding? = null

    @JvmField
    var announceText: String? = null

    override fun getLayoutId2(): Int = R.layout.room_activity_notice_edit

    override fun getViewBinding(): ViewBinding? {
            binding = RoomActivityNoticeEditBinding.inflate(layoutInflater)
            return binding
        }

    /**
     * Returns right after finish() when room is null, so no view is set up for a missing room.
     */
    override fun initViews2() {
        if (room == null) {
            finish()
            return
        }
        binding?.titleBar?.setTitle(getString(R.string.annoucement))
        binding?.titleBar?.apply {
            setStartBackArrow(NoticeClickListener(this@RoomNoticeEditActivity, 0))
            setEndText(getString(R.string.save), SettingsMultiClickListener(this@RoomNoticeEditActivity, 0))
        }
        binding?.descEdit?.setText(room?.announce_content)
        binding?.descEdit?.addTextChangedListener(NoticeTextWatcher(this))
        // Called after setText so the counter matches the preloaded content before any typing.
        updateDescCount()
        binding?.titleEdit?.setText(room?.announce_title)
        binding?.titleEdit?.addTextChangedListener(NoticeEditTextWatcher(this))
        updateTitleCount()
        // Posting queues the focus task on the view's message queue instead of running it during
        // setup.
        binding?.titleEdit?.post(NoticeEditFocusRunnable(this))
    }

    // Shows "current/max", or "max/current" for right-to-left locales.
    fun updateDescCount() {
        // Example: 12 characters with a maxLength of 100 shows "12/100", or "100/12" in a
        // right-to-left locale.
        binding?.descTextCount?.text = if (this.isRtlLocale()) {
            binding?.descEdit?.maxLength.toString() + "/" + binding?.descEdit?.currentCount
        } else {
            binding?.descEdit?.currentCount.toString() + "/" + binding?.descEdit?.maxLength
        }
    }

    // Shows "current/max", or "max/current" for right-to-left locales.
    fun updateTitleCount() {
        binding?.titleTextCount?.text = if (this.isRtlLocale()) {
            binding?.titleEdit?.maxLength.toString() + "/" + binding?.titleEdit?.currentCount
        } else {
            binding?.titleEdit?.currentCount.toString() + "/" + binding?.titleEdit?.maxLength
        }
    }

    /**
     * optString returns an empty string for a missing key, and blank values are skipped, so only
     * fields the payload actually carries overwrite the inputs.
     */
    override fun onRoomEditError(
        ex: Throwable,
        code: Int,
        msg: String?,
        jsonObject: JSONObject?
    ) {
        val announce_title = jsonObject?.optString("announce_title")
        val announce_content = jsonObject?.optString("announce_content")
        announce_title?.takeIf {
            !it.isBlank()
        }?.let {
            binding?.titleEdit?.setText(it)
        }
        announce_content?.takeIf {
            !it.isBlank()
        }?.let {
            binding?.descEdit?.setText(it)
        }
    }

}
