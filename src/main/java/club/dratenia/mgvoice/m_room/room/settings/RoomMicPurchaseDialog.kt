/*
 * Dialog for choosing how many days (1 to 365) to buy or renew a mic item. It shows the unit price
 * times the day count and passes the chosen count to onConfirmListener. handleAragments reads the
 * item and renewal flag before initViews fills the texts. The count changes through the plus and
 * minus buttons or by typing. The shared updatingText flag stops the watcher from reacting to the
 * dialog's own setText calls. Confirm reads the field again and clamps it; the dialog does not
 * dismiss itself then.
 */
package club.dratenia.mgvoice.m_room.room.settings

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.databinding.RoomDialogMicPurchaseBinding
import club.dratenia.mgvoice.m_room.model.RoomMikeListItemBean

class RoomMicPurchaseDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Null before inflation and after onDestroyView; methods that touch views return early or skip
     * when it is null.
     */
    var binding: RoomDialogMicPurchaseBinding? = null

    var selectedItem: RoomMikeListItemBean? = null
    var isRenewal: Boolean = false
    var onConfirmListener: ((Int) -> Unit)? = null
    /**
     * Unit price per day, at least 1 once handleAragments has run.
     */
    var price: Long = 0
    var dayCount: Int = 1
    /**
     * True only while the dialog writes the day field itself, so AmountTextWatcher ignores that
     * change.
     */
    var updatingText: Boolean = false
    val minDays = 1
    val maxDays = 365

    override fun getLayoutId(): Int {
        return R.layout.room_dialog_mic_purchase
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = RoomDialogMicPurchaseBinding.inflate(inflater, container, false)
        return binding!!
    }

    override fun getWidthLayout(): Int {
        // Three quarters of the screen width, e.g. 1080 px gives 810.
        return (resources.displayMetrics.widthPixels * 0.75).toInt()
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun handleAragments(args: Bundle) {
        super.handleAragments(args)
        selectedItem = args.getSerializable("arg_item") as? RoomMikeListItemBean
        isRenewal = args.getBoolean("arg_is_renewal", false)
        price = selectedItem?.price ?: 0
        // A missing item or a price of zero or less counts as 1, so the total then equals the day
        // count.
        if (price <= 0) {
            price = 1
        }
        dayCount = 1
    }

    override fun initViews(view: View?) {
        val bindingLocal = binding ?: return
        val title = selectedItem?.title ?: ""
        bindingLocal.roomDialogMicTitle.text = if (isRenewal) {
            getString(R.string.renew) + " " + title
        } else {
            getString(R.string.buy) + " " + title
        }
        bindingLocal.roomDialogMicTvConfirm.text = if (isRenewal) {
            getString(R.string.renew)
        } else {
            getString(R.string.buy)
        }

        bindingLocal.roomDialogMicDays.apply {
            // At most three characters can be typed; the watcher then clamps values such as "999"
            // to 365.
            filters = arrayOf(InputFilter.LengthFilter(3), DigitsOnlyInputFilter())
            addTextChangedListener(AmountTextWatcher())
        }
        updateDisplayedDays()

        bindingLocal.roomDialogMicBtnMinus.setOnClickListener(this)
        bindingLocal.roomDialogMicBtnPlus.setOnClickListener(this)
        bindingLocal.roomDialogMicBtnClose.setOnClickListener(this)
        bindingLocal.roomDialogMicBtnConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.room_dialog_mic_btn_minus -> {
                // The buttons stop at the bounds instead of wrapping.
                if (dayCount > minDays) {
                    dayCount -= 1
                    updateDisplayedDays()
                }
            }
            R.id.room_dialog_mic_btn_plus -> {
                if (dayCount < maxDays) {
                    dayCount += 1
                    updateDisplayedDays()
                }
            }
            R.id.room_dialog_mic_btn_close -> dismiss()
            R.id.room_dialog_mic_btn_confirm -> {
                // An empty or unparsable field falls back to minDays, and the value is clamped,
                // e.g. "0" gives 1 and "400" gives 365.
                val value = binding?.roomDialogMicDays?.text?.toString()?.trim()?.toIntOrNull() ?: minDays
                val clamped = value.coerceIn(minDays, maxDays)
                onConfirmListener?.invoke(clamped)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that it does not outlive the view.
        binding = null
    }

    fun updateDisplayedDays() {
        val bindingLocal = binding ?: return
        // Guards the setText so that the watcher returns at once instead of clamping again.
        updatingText = true
        bindingLocal.roomDialogMicDays.setText(dayCount.toString())
        bindingLocal.roomDialogMicDays.setSelection(dayCount.toString().length)
        updatingText = false

        // Long arithmetic: 365 days at price 1000 shows 365000.
        bindingLocal.roomDialogMicPriceValue.text = (price * dayCount).toString()
    }

    inner class AmountTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            if (updatingText) {
                return
            }
            // An empty field parses as 0 and is clamped to 1, so erasing the text rewrites it as
            // "1"; "500" becomes "365".
            val raw = s?.toString()?.trim()?.toIntOrNull() ?: 0
            dayCount = raw.coerceIn(minDays, maxDays)
            val formatted = dayCount.toString()
            // Rewrites only when the text differs from the clamped value, e.g. "007" becomes "7";
            // the guard stops this setText from re-entering the watcher.
            if (s?.toString() != formatted) {
                updatingText = true
                binding?.roomDialogMicDays?.apply {
                    setText(formatted)
                    setSelection(formatted.length)
                }
                updatingText = false
            }

            binding?.roomDialogMicPriceValue?.text = (price * dayCount).toString()
        }
    }
}
