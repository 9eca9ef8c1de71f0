/*
 * A bottom-anchored dialog shows a room's boss seat from a BossSeatModel passed in the arguments
 * under "data": the current occupant, their cost, the rules text and a countdown. initViews reads
 * the model and the room and owner ids, then bindSeat fills the views and may start a per-second
 * countdown coroutine. A second coroutine closes the dialog when the seat time runs out. Tapping
 * the take button either sits down through BossSeatSitter or posts an event to open the gift
 * panel, then records a stat event. binding exists only between inflation and onDestroyView, so
 * every view access goes through nullable calls.
 */
package club.dratenia.mgvoice.m_room.room.boss

import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.boss.BossSeatErrorCallback
import app.boss.BossSeatModelCallback
import app.boss.BossSeatRefreshCallback
import app.boss.BossSeatSitter
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.ShowGiftPanelFrom
import club.dratenia.mgvoice.core.model.ShowGiftPanelLongWapper
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_room.databinding.RoomDialogBossSiteBinding
import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel
import club.dratenia.mgvoice.m_room.room.boss.widget.BossSeatView
import eventbus.EventBus
import app.game.GameFragmentArgProvider
import app.room.award.LuckyDrawArgumentsSupplier
import app.chat.view.cancelActiveJob
import app.chat.view.formatDuration
import app.chat.view.setGone
import app.chat.view.showView
import app.common.trimTrailingZeros
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.about.handlers.RouteHelper
import app.image.StringFormatter

class BossSeatDialog : BaseDialogFragment(),View.OnClickListener,
    BossSeatView.BossSeatListener {

    /**
     * Set from the arguments in initViews and read by onClick; bindSeat works on the model it is
     * given and does not write this field.
     */
    @JvmField var seatModel: BossSeatModel? = null

    /**
     * Computed on first read from the argument provider with index 1; the lazy has no locking, so
     * it should be read on the main thread only.
     */
    private val roomId by lazy(LazyThreadSafetyMode.NONE) {
        GameFragmentArgProvider(this, 1).invoke() as String
    }

    private val roomOwnerId by lazy(LazyThreadSafetyMode.NONE) {
        LuckyDrawArgumentsSupplier(this, 2).invoke() as String
    }

    private var countdownJob: Job? = null

    /**
     * Assigned in getViewBinding and cleared in onDestroyView.
     */
    private var binding: RoomDialogBossSiteBinding? = null

    override fun getWidthLayout(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getLayoutId(): Int = R.layout.room_dialog_boss_site

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return RoomDialogBossSiteBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun initViews(view: View) {
        // API 33 and later use the typed getParcelable; older versions use the generic one. Both
        // give null when there are no arguments or no "data" entry, which leads to dismissal
        // below.
        seatModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let {
                it.getParcelable("data", BossSeatModel::class.java)
            }
        } else {
            arguments?.getParcelable<BossSeatModel>("data")
        }
        seatModel?.let {
            // The sit-down request and the stat event both need these ids, so the dialog closes
            // before anything is bound.
            if (roomId.isNullOrBlank() || roomOwnerId.isNullOrBlank()) {
                dismissAllowingStateLoss()
                return
            }
            bindSeat(it)
            // Close the dialog once the remaining seat time has passed
            lifecycleScope.launch {
                // A zero or negative remaining time makes delay return at once, so the dialog
                // closes straight away.
                delay(seatModel!!.leftTimemillis)
                dismiss()
            }
        } ?: dismissAllowingStateLoss()
    }

    fun bindSeat(s: BossSeatModel) {
        // Cancelling first keeps a rebind from running two timers that write to the same text
        // view.
        countdownJob?.cancelActiveJob()
        binding?.btnBossSeatTake?.setOnClickListener(this)
        binding?.guideLine?.setGuidelineBegin(s.guidelineBegin)
        binding?.bossSiteView?.let {
            it.seatModel = s
            if (!s.isBossSeatEmpty()) {
                it.bindSeatInfo(s.bossSeatInfo)
                it.avatarBox?.setOnClickListener(it)
                it.backgroundView?.setOnClickListener(it)
            }
        }
        binding?.bossSiteView?.listener = this
        // For example, 125000 ms gives 125 s, which is shown and counted down, while 4000000 ms
        // gives 4000 s, which is over an hour, so the countdown row is hidden. Anything under 1000
        // ms gives 0, which leaves the row's visibility unchanged and starts no timer.
        val leftSeconds = s.leftTimemillis / 1000
        if (leftSeconds > 0) {
            if (leftSeconds > 3600) {
                binding?.llBossSeatCountdown?.setGone()
            } else {
                binding?.llBossSeatCountdown?.showView()
                countdownJob = lifecycleScope.launch {
                    startCountdown(leftSeconds)
                }
            }
        }
        binding?.tvBossSeatDialogDesc1?.text =
            StringFormatter.format(R.string.room_boss_seat_desc1, s.minCoin.toString().trimTrailingZeros())
        binding?.tvBossSeatDialogDesc3?.text =
            StringFormatter.format(R.string.room_boss_seat_desc3, s.dailyEndTime)
        // The user already on the seat gets no hint and no take button.
        if (s.isMeOnBossSeat()) {
            binding?.tvBossSiteDialogHint?.setGone()
            binding?.btnBossSeatTake?.setGone()
        } else {
            binding?.tvBossSiteDialogHint?.showView()?.text = s.bossSeatTakeHint
            binding?.btnBossSeatTake?.showView()?.text = s.bossSeatBtnText
        }

        if (s.isBossSeatEmpty()) {
            binding?.tvBossName?.setGone()
            binding?.clBossCoin?.setGone()
        } else {
            binding?.tvBossName?.showView()?.text = s.bossSeatInfo?.user?.name ?: ""
            binding?.clBossCoin?.showView()
            // Falls back to "0" when there is no seat info or no cost.
            binding?.tvCoin?.text =
                (s.bossSeatInfo?.costCoin?.toString()?.trimTrailingZeros()?:"0")
        }
    }

    override fun onSeatClick(view: BossSeatView, model: BossSeatModel) {
    }

    override fun onAvatarClick(view: BossSeatView, user: User) {
        RouteHelper.buildPostcard("/me/home_page")
            .withString("userId", user.id)
            .navigation()
    }

    override fun onClick(view: View?) {
        val model = seatModel
        // Empty and occupied seats take the same path: sit down if isMyCoinCanLoot, otherwise open
        // the gift panel and close. The stat event is sent in both cases.
        if (view?.id == R.id.btn_boss_seat_take) {
            model?.let { s ->
                if (s.isBossSeatEmpty()) {
                    if (s.isMyCoinCanLoot) {
                        bossSeatSitDown()
                    } else {
                        EventBus.post("tag_open_gift_panel",ShowGiftPanelLongWapper(-1,ShowGiftPanelFrom.BOSS_SEAT))
                        dismiss()
                    }
                } else {
                    if (s.isMyCoinCanLoot) {
                        bossSeatSitDown()
                    } else {
                        EventBus.post("tag_open_gift_panel",ShowGiftPanelLongWapper(-1,ShowGiftPanelFrom.BOSS_SEAT))
                        dismiss()
                    }
                }
                roomStatEvent(roomId, roomOwnerId, s)
            }

        }
    }

    private fun roomStatEvent(roomId: String, roomOwnerId: String, model: BossSeatModel) {
        // The label comes from the model's flags, not from the sit-down result, which arrives
        // later and asynchronously.
        val event = if (model.isCanSit() || model.isCanLoot()) {
            "robSuccess"
        } else {
            "giftPannelPopup"
        }
        val params = HashMap<String, String>()
        params["torririx_roomId_var"] = roomId
        params["torririx_hostId_var"] = roomOwnerId
        params["torririx_operateResult_var"] = event
        SalamStatManager.getInstance().statEvent("torririx_bossSeatPopupClick", params)
    }

    private fun bossSeatSitDown() {
        // The spinner is hidden only after sitDownWithCallback returns, and the result reaches the
        // dialog through the two callbacks.
        binding?.bossSeatProgress?.showView()
        lifecycleScope.launch {
            BossSeatSitter.sitDownWithCallback(
                roomId,
                BossSeatModelCallback(this@BossSeatDialog),
                BossSeatErrorCallback(this@BossSeatDialog)
            )
            binding?.bossSeatProgress?.setGone()
        }
    }

    /**
     * Sits down like bossSeatSitDown, but passes a refresh callback and shows no progress.
     */
    suspend fun sitDownWithRefresh() {
        BossSeatSitter.sitDown(roomId, BossSeatRefreshCallback(this))
    }

    // Shows the remaining seconds, updating once per second until it drops below zero
    suspend fun startCountdown(leftSeconds: Long) {
        // For example, 3 shows 3, 2, 1 and 0 about a second apart, and the last text stays at 0.
        var countdown = leftSeconds
        while (countdown >= 0) {
            binding?.tvBossSeatCountDown?.text = formatDuration(countdown)
            delay(1000)
            countdown -= 1
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // lifecycleScope follows the fragment, not its view, so the coroutines can outlive the
        // view. After this point they see a null binding and skip their view writes.
        binding = null
    }
}
