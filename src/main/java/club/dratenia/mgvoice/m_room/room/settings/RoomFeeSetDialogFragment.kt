/*
 * Dialog for editing a room's membership fee in gold. onCreate reads the room from the "room"
 * argument, and initViews fills the field with the current fee and checks typing against maxFee.
 * The ok button submits the value through RoomEditRequest. On success the updated room is posted
 * on "tag_room_edit_success" and the dialog closes; on error the failure is only logged and the
 * dialog stays open.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import com.alibaba.android.arouter.facade.annotation.Route
import eventbus.EventBus
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider as LifecycleProvider
import club.dratenia.mgvoice.m_room.room.settings.RoomSettingsBaseActivity.RoomEditRequest
import logging.Logger
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver
import com.blankj.utilcode.util.KeyboardUtils
import app.common.context.AppContextHolder

@Route(path = "/room/edit/fee")
class RoomFeeSetDialogFragment : BaseDialogFragment(), View.OnClickListener {

    var feeEditText: EditText? = null

    override fun initViews(view: View?) {

        view?.findViewById<View>(R.id.ok_view)?.setOnClickListener(this)
        feeEditText = view?.findViewById(R.id.edit_view)
        feeEditText?.hint = getString(R.string.room_enter_the_cost_0_500,0,maxFee)
        feeEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Input above maxFee, or input that is not a number, is rolled back to lastValidFee.
            // For example, with maxFee 200000, typing a seventh digit after "200000" gives
            // 2000001, so the text is reset to "200000". The reset fires this listener again with
            // a value that is within range. Non-numeric text maps to Long.MAX_VALUE and is always
            // rejected.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.run {
                    if (this.isEmpty()) {
                        // The empty field shows the hint at the smaller size, and digits use the
                        // larger size.
                        feeEditText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    } else {
                        feeEditText?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                        if ((s.toString().toLongOrNull() ?: Long.MAX_VALUE) <= maxFee) {
                            lastValidFee = s.toString()
                        } else {
                            feeEditText?.setText(lastValidFee)
                            Logger.log(getString(R.string.room_enter_the_cost_0_500,0,maxFee))
                        }
                    }
                }
            }
        })
        // Setting the initial text runs the watcher, which records the text as lastValidFee when
        // it is within range.
        feeEditText?.setText(room?.gold_cost_for_member?.toString()?:"0")
        feeEditText?.run {
            // Puts the cursor after the existing digits.
            setSelection(editableText?.length?:0)
        }
        feeEditText?.postDelayed(FeeSetKeyboardRunnable(this), 200)
        val iMessage = if (room?.reward_for_member?.isNotEmpty() == true) {
            getString(R.string.room_membership_fee_set, room?.reward_for_member)
        } else {
            getString(R.string.unknown)
        }
        view?.findViewById<AppCompatTextView>(R.id.message_view)?.text = iMessage
    }

    /**
     * The upper bound for the fee, used both by the input check and by the hint text.
     */
    val maxFee = 200_000
    /**
     * The last text the check accepted. It starts empty, so input rejected before any accepted
     * value clears the field.
     */
    var lastValidFee: String = ""
    var room: FullRoomBean? = null

    override fun getLayoutId(): Int = R.layout.room_dialog_settings_fee

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ok_view -> {
                var iFee = 0
                try {
                    // Empty or non-numeric text fails to parse and leaves iFee at 0, so the
                    // request then sends a fee of zero.
                    iFee = feeEditText?.editableText.toString().toInt()
                } catch (e: Exception) {
                    // not a number: the fee stays 0
                }

                RoomEditRequest.submit(room?.id.toString(),
                        hashMapOf("gold_cost_for_member" to iFee),
                        LifecycleProvider.from(this),
                        object : SingleObserver<FullRoomBean> {
                            override fun onSubscribe(d: Disposable) {

                            }

                            override fun onSuccess(t: FullRoomBean) {
                                Logger.log(getString(R.string.change_success))
                                EventBus.synchronous("tag_room_edit_success", t)
                                view?.run {
                                    KeyboardUtils.hideSoftInput(this)
                                }
                                dismiss()
                            }

                            override fun onError(e: Throwable) {
                                Logger.log(e.message ?: e.toString())
                                val context = AppContextHolder.appContext
                            }
                        })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
        // onCreate runs before the fragment's view exists, so room is set before the views read
        // it.
        arguments?.run {
            room = getParcelable("room")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }
}
