/*
 * Runs a dialog for setting up a room PK match against a second room, filling side A from the
 * hosting activity's room and side B from a room returned through onActivityResult. initViews
 * reads rate, rules and bet limits from the activity's PK creation info, falling back to defaults
 * when it is absent, and wires the duration, start time, bet and confirm controls to external
 * listener classes. The start time, duration and end time live in public fields shared with those
 * listeners. endTime is recomputed by updateEndTime whenever a start time is picked.
 */
package club.dratenia.mgvoice.m_room.room.minigame.roompk

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.clicks.DialogClickListener2
import app.clicks2.ActionClickListener
import app.clicks2.DismissOrFinishClickListener
import app.binding2.ImagePipelineInitializer
import color.ColorResolver
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.fenrilia.listeners.BetFocusValidator
import app.fenrilia.listeners.PkBetFocusClearer
import app.fenrilia.listeners.PkDurationHoursListener
import app.fenrilia.listeners.PkDurationMinutesListener
import app.fenrilia.listeners.RoomPkClickListener
import com.blankj.utilcode.util.KeyboardUtils
import app.room.contract.RoomController as PkActivity
import club.dratenia.lib_ui.widget.DateTimePicker
import club.dratenia.lib_ui.widget.DateTimePickerCompat
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.databinding.DialogRoomPkCreateBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToLong
import torririx.getActivityFromFragment

class DialogRoomPKCreate : BaseDialogFragment() {
    var roomB: FullRoomBean? = null
    /**
     * Formats only to whole minutes, matching the minute-truncated startTime stored by
     * applyStartTime.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    var startTime : Long ?= null
    var endTime : Long ?= null
    /**
     * Span added to startTime to produce endTime; zero means no duration chosen yet, and
     * updateEndTime then leaves endTime unchanged.
     */
    @JvmField var durationMillis: Int = 0
    /**
     * Set in getViewBinding and cleared in onDestroyView, so every use goes through safe calls.
     */
    @JvmField var binding: DialogRoomPkCreateBinding? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_room_pk_create
    }

    override fun isCanOutCancelable(): Boolean {
        return true
    }

    override fun getHeightLayout(): Int {
        return FrameLayout.LayoutParams.WRAP_CONTENT
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = DialogRoomPkCreateBinding.inflate(inflater, container, false)
        return binding!!
    }
    override fun initViews(root: View?) {
        val act: PkActivity? = getActivityFromFragment()
        val secondAggregation = act?.secondAggregation
        val pkCreateInfo = secondAggregation?.pkCreateInfo
        // Without creation info, the rate falls back to 50, and the bet limits fall back to
        // 1,000,000 and 100,000,000.
        var currentRate = if(pkCreateInfo!= null)pkCreateInfo.rate else 50
        var rules = pkCreateInfo?.rules
        var minBet = pkCreateInfo?.minBet ?: 1000000L
        var maxBet = pkCreateInfo?.maxBet ?: 100000000L
        val roomA = getActivityFromFragment()?.roomInfo
        roomA?.let {
            binding?.ivPkA?.let {
                ImagePipelineInitializer.createViewUrlRequest(it, roomA.icon).apply { setRadiusDp(12) }.load()
            }
            binding?.tvRoomAName?.text = roomA.nick
            binding?.tvRoomAID?.text = ResourceHelper.getFormattedString(R.string.id_prefix, roomA.show_id)
        }
        binding?.ivPkBbg?.setOnClickListener(DialogClickListener2(this,1))
        binding?.tvStartTime?.setOnClickListener(ActionClickListener(this,1))
        binding?.rb5min?.text = ResourceHelper.getFormattedString(R.string.x_mins,5)
        binding?.rb10min?.text = ResourceHelper.getFormattedString(R.string.x_mins,10)
        binding?.rb30min?.text = ResourceHelper.getFormattedString(R.string.x_mins,30)
        binding?.rb1hour?.text = ResourceHelper.getFormattedString(R.string.x_hour,1)
        binding?.rb2hour?.text = ResourceHelper.getFormattedString(R.string.x_hour,2)
        binding?.rgDuration1?.setOnCheckedChangeListener( PkDurationMinutesListener(this))
        binding?.rgDuration2?.setOnCheckedChangeListener(PkDurationHoursListener(this))
        binding?.rb5min?.isChecked = true
        // The shown earning is twice the bet times rate percent; with the default bet 1,000,000
        // and rate 50 that is 2,000,000 × 0.5 = 1,000,000.
        binding?.tvEarn?.text =
            ((minBet * 2) * (currentRate * 0.01)).roundToLong().toString()
        binding?.etBet?.setText(minBet.toString())
        binding?.etBet?.onFocusChangeListener = BetFocusValidator(this,minBet, maxBet)
        binding?.etBet?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val tCurrentLong = s.toString().length
                // Empty text, or text that does not parse as a Long (including a lone minus sign),
                // is treated as Long.MAX_VALUE and so blanks the earning like any value above
                // maxBet. Values below minBet are still calculated here.
                if (tCurrentLong == 0 || (s.toString().toLongOrNull() ?: Long.MAX_VALUE) > maxBet) {
                    binding?.tvEarn?.text = ""
                } else {
                    // Reached only after the text parsed successfully, so the toLong call cannot
                    // throw here.
                    val tCurrent = if (s != null) s.toString().toLong() else 0L
                    binding?.tvEarn?.text =
                        ((tCurrent * 2) * (currentRate * 0.01)).roundToLong().toString()
                }
            }
        })
        binding?.tvRules?.text = rules
        binding?.btnConfirmPK?.setOnClickListener(RoomPkClickListener(this, 0))
        // Soft-keyboard height changes are forwarded to the clearer with a flag that is true while
        // the keyboard is visible; this registration is undone in onDestroyView.
        PkBetFocusClearer(this).let { clearer -> KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { h -> clearer.onKeyboardChanged(h, h > 0) } }
        binding?.ivClose?.setOnClickListener(DismissOrFinishClickListener(this,1))
    }

    fun updateEndTime(){
        val start = startTime
        // Both a start time and a nonzero duration are required; otherwise any earlier endTime is
        // kept as is.
        if (start != null && durationMillis != 0) {
            endTime = start + durationMillis
        }
    }

    /**
     * Only a successful result for request 101 carrying a "room" parcelable fills side B; any
     * other result leaves roomB and its views untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 101) {
                data?.also {
                    val room = it.getParcelableExtra<FullRoomBean>("room")
                    room?.let {
                        roomB = room
                        binding?.ivPkB?.let {
                            ImagePipelineInitializer.createViewUrlRequest(it, room.icon).apply { setRadiusDp(12) }.load()
                        }
                        binding?.tvRoomBName?.text = room.nick
                        binding?.tvRoomBID?.text = ResourceHelper.getFormattedString(R.string.id_prefix, room.show_id)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down and before binding is nulled, pairing with the
        // registration made in initViews.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
        binding = null
    }
    /**
     * Both listener classes forward to the same helper, so the two picker widgets update the
     * dialog identically.
     */
    class StartTimeListener(val dialog: DialogRoomPKCreate) : DateTimePicker.OnDateTimeSelectedListener {
        override fun onTimeSelected(calendar: Calendar) {
            applyStartTime(dialog, calendar)
        }
    }

    class CompatStartTimeListener(val dialog: DialogRoomPKCreate): DateTimePickerCompat.OnDateTimeSelectedListener{
        override fun onTimeSelected(calendar: Calendar) {
            applyStartTime(dialog, calendar)
        }
    }

    companion object {

        /**
         * Stores the picked time rounded down to the whole minute, shows it, and then refreshes
         * endTime. For example, a pick at 12:30:45.500 leaves 45,500 ms as the remainder, so
         * startTime becomes 12:30:00.000.
         */
        private fun applyStartTime(dialog: DialogRoomPKCreate, calendar: Calendar) {
            val timeInMillis: Long = calendar.getTimeInMillis()
            val minute = 60 * 1000
            // 去掉不足一分钟的部分
            val left: Long = timeInMillis % minute;

            val startTimeMilli = timeInMillis - left
            dialog.startTime = startTimeMilli
            dialog.binding?.tvStartTime?.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_11))
            dialog.binding?.tvStartTime?.setText(dialog.dateFormat.format(calendar.time))
            // Must run after startTime is set so endTime follows the newest start.
            dialog.updateEndTime()
        }
    }
}
