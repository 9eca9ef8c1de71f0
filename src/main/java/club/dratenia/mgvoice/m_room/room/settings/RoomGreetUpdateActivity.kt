/*
 * Edits a single room greeting text, with a save action in the title bar and a live character
 * counter. The save button starts disabled, and onBackPressed reads an enabled button as unsaved
 * edits and asks whether to save. room, id and greet come from the launch intent; a missing room
 * id ends the screen, and a non-empty greet prefills the field with the cursor at its end.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.chat.view.isRtlLocale
import app.common.BaseActivity
import com.blankj.utilcode.util.KeyboardUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.databinding.RoomActivitySettingsGreetTextUpdateBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.launch
import text.StringUtils
import app.family3.ConcatUtil

@Route(path = "/room/greet_setting_update")
class RoomGreetUpdateActivity : BaseActivity() {

    var binding: RoomActivitySettingsGreetTextUpdateBinding? = null

    override fun onBackPressed() {
        // The keyboard is hidden before either path, so it does not stay over the dialog or the
        // previous screen.
        binding?.etGreetTxtEdit?.let { KeyboardUtils.hideSoftInput(it) }

        // Only an explicitly disabled save button counts as nothing to save; when the binding or
        // right view is missing the comparison is false and the dialog is shown.
        if (binding?.titleBar?.getRightView()?.isEnabled == false) {
            super.onBackPressed()
            return
        }

        // 已编辑未保存 警告弹框
        val message = getString(R.string.room_greet_txt_not_saved)
        val dialog = ConfirmDialog().apply {
            val arguments = Bundle()
            arguments.putString("message", message)
            setArguments(arguments)
            okText = this@RoomGreetUpdateActivity.getString(R.string.save)
            cancelText = this@RoomGreetUpdateActivity.getString(R.string.not_save)
            listener = object : ConfirmDialog.ButtonListener() {
                override fun onCancel(dialog: ConfirmDialog): Boolean {
                    this@RoomGreetUpdateActivity.finish()
                    return false
                }

                override fun onConfirm(dialog: ConfirmDialog): Boolean {
                    val activity = this@RoomGreetUpdateActivity
                    // Saving runs on the activity's lifecycle scope, so the coroutine is cancelled
                    // if the activity is destroyed before it finishes.
                    activity.lifecycleScope.launch { activity.saveGreetCoroutine() }
                    return false
                }
            }
        }
        dialog.show(this)
    }

    override fun getViewBinding(): ViewBinding? {
        // The inflated binding is kept in the field so later methods reach the views through it;
        // before this runs, binding is null and those calls do nothing.
        return RoomActivitySettingsGreetTextUpdateBinding.inflate(layoutInflater).apply {
            binding = this
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.room_activity_settings_greet_text_update
    }

    @Autowired(name = "room")
    @JvmField
    var room: FullRoomBean? = null

    @Autowired(name = "id")
    @JvmField
    var id: Long? = 0

    @Autowired(name = "greet")
    @JvmField
    var greet: String? = null

    override fun initViews2() {
        binding?.titleBar?.let {
            it.setTitle(getString(R.string.room_greet))
            it.setStartBackArrow(GreetUpdateBackListener(this))
            it.setEndText(getString(R.string.save), GreetUpdateClickListener(this))
            it.getRightView()?.isEnabled = false
        }

        val roomId = room?.id ?: ""
        if (StringUtils.isEmpty(roomId)) {
            finish()
            return
        }

        binding?.etGreetTxtEdit?.apply {
            addTextChangedListener(GreetTextWatcher(this@RoomGreetUpdateActivity))
        }
        updateCounter()
        binding?.etGreetTxtEdit?.textNeedShowCenter = false
        val greet = this.greet
        if (greet != null && !StringUtils.isEmpty(greet)) {
            binding?.etGreetTxtEdit?.setText(this.greet)
            // With greet "Hello" the cursor lands at index 5, after the last character;
            // DEFAULT_VALUE 0 applies only if greet reads null at this point.
            binding?.etGreetTxtEdit?.setSelection(this.greet?.length ?: DEFAULT_VALUE)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun isMainActivity(): Boolean {
        return true
    }

    fun updateCounter() {
        // Only the argument order depends on layout direction: currentCount comes first in
        // left-to-right locales and maxLength first in right-to-left ones, with "/" last in both.
        binding?.tvGreetTxtEditCount?.text =
            if (this.isRtlLocale()) ConcatUtil.concat(
                binding?.etGreetTxtEdit?.maxLength,
                binding?.etGreetTxtEdit?.currentCount,
                "/"
            ) else ConcatUtil.concat(
                binding?.etGreetTxtEdit?.currentCount,
                binding?.etGreetTxtEdit?.maxLength,
                "/"
            )
    }
}
