/*
 * Lets the user lock a room, choose whether members skip the password, and set a four-character
 * password, then sends the result as a field map through loadRoom. initViews2 seeds the switches
 * and input from the room, then attaches listeners. Changes to the lock switch or the input call
 * updatePasswordGroupVisibility and updateConfirmEnabled, which show the password group and enable
 * the save text. Save reads the views at tap time, not cached state. Edit errors are only logged.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.text.Editable
import android.text.TextWatcher
import androidx.viewbinding.ViewBinding
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.databinding.RoomActivityRoomLockSettingsBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import logging.Logger
import org.json.JSONObject
import app.chat.view.setGone
import app.chat.view.showView

/**
 * Room密码设置Activity
 *
 */
@Route(path = "/room/edit/room_lock")
class RoomLockSettingsActivity : RoomSettingsBaseActivity() {

    @Autowired(name = "room")
    @JvmField
    var room: FullRoomBean? = null

    @JvmField
    var binding: RoomActivityRoomLockSettingsBinding? = null

    /**
     * Keeps the inflated binding so that every other method reaches its views through the same
     * instance.
     */
    override fun getViewBinding(): ViewBinding {
        binding = RoomActivityRoomLockSettingsBinding.inflate(layoutInflater)
        return binding!!
    }

    override fun getLayoutId2(): Int = R.layout.room_activity_room_lock_settings

    override fun initViews2() {
        // Reads the room again from the "room" extra, replacing any injected value; with no room
        // there is nothing to edit, so the screen closes.
        room = intent.getParcelableExtra("room")
        if (room == null) {
            finish()
            return
        }
        binding?.titleBar?.apply {
            setStartBackArrow { view -> onBackPressed() }
            setEndText(
                getString(R.string.save)
            ) { _ ->
                val isRoomLocked = binding?.isRoomLockedSwitchView?.isChecked == true
                val isMemberUnlock = binding?.isMemberUnlockSwitchView?.isChecked == true
                // Only the first four characters count; when the lock is on and fewer than four
                // were typed, nothing is sent (e.g. "12" returns early), while an unlocked room
                // saves whatever is typed.
                val passwordInput =  binding?.roomLockedInput?.text?.take(4)
                if (passwordInput?.length != 4 && isRoomLocked) {
                    return@setEndText
                }

                // A password is sent only while the lock is on, so unlocking clears nothing
                // explicitly.
                val password = if (isRoomLocked) passwordInput else null

                // Example: locked, members not exempt, input "1234" gives {room_lock=1,
                // room_lock_free_pw_for_member=0, room_lock_password="1234"}; unlocked gives the
                // two flags only.
                loadRoom(room?.id.toString(), hashMapOf<String, Any>("room_lock" to (if (isRoomLocked) 1 else 0),
                    "room_lock_free_pw_for_member" to (if (isMemberUnlock) 1 else 0)).apply { password?.let { put("room_lock_password", it.toString()) } })
            }
            setTitle(getString(R.string.store_goods_room_lock_title))
        }
        // Switches are set before the listener is attached, so this seeding does not trigger the
        // visibility or enable updates.
        binding?.isRoomLockedSwitchView?.isChecked = room?.isRoomLocked == true
        binding?.isMemberUnlockSwitchView?.isChecked = room?.isRoomUnLockForMember == true
        binding?.isRoomLockedSwitchView?.setOnCheckedChangeListener { buttonView, isChecked ->
            updatePasswordGroupVisibility()
            updateConfirmEnabled()
        }

        room?.room_lock_password?.let { password ->
            binding?.roomLockedInput?.apply {
                setText(password)
                // Puts the cursor after the prefilled password.
                setSelection(password.length)
            }
        }
        binding?.roomLockedInput?.addTextChangedListener(
            object : TextWatcher {

                override fun afterTextChanged(editable: Editable?) {
                    // Cuts text longer than four characters, e.g. "12345" becomes "1234"; the
                    // setText call runs this watcher again with four characters, which only
                    // updates the save state.
                    if ((editable?.length ?: 0) > 4) {
                        val text = editable?.substring(0, 4)
                        binding?.roomLockedInput?.apply {
                            setText(text)
                            setSelection(text?.length ?: 0)
                        }
                    }
                    updateConfirmEnabled()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )
        // Sets the initial visibility, because the switch listener runs only on later changes.
        updatePasswordGroupVisibility()
    }

    fun updateConfirmEnabled() {
        // Save is enabled when the lock is off or the input is not empty; a locked room with an
        // empty input disables it, while one to three characters still enable it and the save
        // handler then returns early.
        val enable =
            !binding?.roomLockedInput?.text.isNullOrEmpty() || binding?.isRoomLockedSwitchView?.isChecked != true
        binding?.titleBar?.getEndTextViewView()?.isEnabled = enable
    }

    fun updatePasswordGroupVisibility() {
        if (binding?.isRoomLockedSwitchView?.isChecked == true) {
            binding?.roomLockSettingPasswordGroup?.showView()
        } else {
            binding?.roomLockSettingPasswordGroup?.setGone()
        }
    }

    /**
     * The error message is only logged; the views keep what the user entered.
     */
    override fun onRoomEditError(ex: Throwable, code: Int, msg: String?, extra: JSONObject?) {
        Logger.log(msg)
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
