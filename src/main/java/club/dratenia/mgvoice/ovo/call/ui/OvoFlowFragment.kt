/*
 * Shows an incoming one-on-one call as a full-width dialog pinned to the top of the screen. It is
 * filled from the current call logic, which also becomes the session that answer, reject and the
 * countdown act on. initViews binds the caller and routes call state changes into a video
 * controller; any status report from that controller closes the dialog. A countdown cancels the
 * call when it runs out. show records a page-shown stat, and a view-lifecycle observer vibrates
 * while the view exists.
 */
package club.dratenia.mgvoice.ovo.call.ui

import android.content.Context
import android.os.Vibrator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.core.BaseViewBindingDialogFragment
import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent
import club.dratenia.mgvoice.core.model.ovo.OvoInviteEvent
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.ovo.call.OvoLogicCenter
import club.dratenia.mgvoice.ovo.call.model.reverseDialBefore
import club.dratenia.mgvoice.ovo.databinding.FragmentOvoFlowBinding
import com.tencent.rtmp.ui.TXCloudVideoView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import app.ovo.call.CallStateHandler
import app.ovo.call.TrtcCallController
import app.ovo.call.CallVideoController
import ovo.call.flow.OvoSession
import app.ovo.stat.OvoStat
import app.util3.VibrationHelper
import app.chat.view.cancelActiveJob

class OvoFlowFragment : BaseViewBindingDialogFragment<FragmentOvoFlowBinding>() {
    private lateinit var autoRejectJob: Job
    /**
     * Public, so it can be set from outside before show; initViews replaces it with the current
     * call logic.
     */
    @JvmField var session: OvoSession? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOvoFlowBinding =
        FragmentOvoFlowBinding::inflate

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.TOP

    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initViews(view: View) {
        // With no current call logic there is nothing to answer, so the elvis branch dismisses the
        // dialog.
        OvoLogicCenter.currentLogic?.run {
            otherUser?.let {
                binding.avatar.setImageURI(it.avatar)
                binding.name.text = it.name
            }
            session = this
            val controller = CallVideoController(
                requireContext(), object : TrtcCallController.CallView {

                    // Every status report closes the dialog, whatever its type; non-blank text is
                    // logged first.
                    override fun showStatus(type: Int, text: String?) {
                        if (!text.isNullOrBlank())
                            Logger.log(text)
                        dismiss()
                    }

                    // Each call builds a fresh video view for the controller.
                    override fun getRemoteView() = TXCloudVideoView(requireContext())

                    override fun getLocalView() = TXCloudVideoView(requireContext())
                }
            )
            // Bound to viewLifecycleOwner, so state updates stop once the dialog's view is
            // destroyed.
            stateLiveData.observe(viewLifecycleOwner, CallVideoController.ObserverAdapter(CallStateHandler(controller)))

        } ?: dismiss()

        // Counts down and rejects the call once the time runs out
        autoRejectJob = viewLifecycleOwner.lifecycleScope.launch {
            // Thirty seconds applies whenever the event is not an invite.
            var span = 30
            if (session?.state?.event is OvoInviteEvent) {
                // Rounds the remaining milliseconds up to whole seconds: 12500 ms gives 12.5, then
                // 13.
                span = kotlin.math.ceil((session?.state?.event as OvoInviteEvent).expireTimeInTs() / 1000f).toInt()
            }
            // Counts down to and including 0, so a span of 30 shows 30s through 0s and waits 31
            // seconds in all.
            while (span > -1) {
                binding.countDown.text = "${span}s"
                delay(1000)
                span--
            }
            if (::autoRejectJob.isInitialized) autoRejectJob.cancelActiveJob()
            // Reached only if the loop finishes; the coroutine stops earlier if the view's
            // lifecycle scope ends.
            session?.cancelCall()
            dismiss()
        }

        binding.reject.setOnClickListener {
            session?.rejectCall()
            dismiss()
        }
        binding.answer.setOnClickListener {
            // The reverse-dial branch sends no accept stat and does not cancel the countdown
            // itself; the countdown ends with the view's scope after dismiss.
            if (isReverseDialBefore()) {
                session?.reverseCallBeforeAccept()
            } else {
                (session?.state?.event as? OvoCalledEvent)?.run {
                    // A free call is recorded as a real accept with its event, otherwise as a fake
                    // accept with only the entrance.
                    if (session?.isFree == true) {
                        OvoStat.statAnswerPageAccept(this, session?.videoEntrance ?: "")
                    } else {
                        OvoStat.statAnswerPageFakeAccept(session?.videoEntrance ?: "")
                    }
                }
                // Stops the countdown first so it cannot cancel the call being accepted.
                autoRejectJob.cancelActiveJob()
                // this here is the fragment, not the event.
                session?.acceptCall(this)
            }
            dismiss()
        }

        // An observer added after the view lifecycle reached CREATED still receives onCreate, so
        // vibration starts right away.
        viewLifecycleOwner.lifecycle.addObserver(CallLifecycleObserver())
    }


    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Reads session straight after super.show; if session is still null, neither stat event is
        // sent.
        if (isReverseDialBefore()) {
            SalamStatManager.getInstance().statEvent("torririx_fakeCallPageShow", emptyMap<String, Any>())
        } else {
            (session?.state?.event as? OvoCalledEvent)?.run {
                OvoStat.statAnswerPageShow(this, session?.videoEntrance ?: "", session?.isFree ?: false)
            }
        }
    }

    /**
     * False when session or its state is null.
     */
    fun isReverseDialBefore(): Boolean = session?.state?.reverseDialBefore() == true

    class CallLifecycleObserver : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            VibrationHelper.playRingtoneVibration()
        }

        override fun onStart(owner: LifecycleOwner) {

        }

        override fun onStop(owner: LifecycleOwner) {

        }

        /**
         * The null-safe cast means nothing happens if the vibrator service is unavailable.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            (AppContextHolder.appContext
                .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.let {
                it.cancel()
            }
        }

        override fun onResume(owner: LifecycleOwner) {

        }

        override fun onPause(owner: LifecycleOwner) {

        }
    }
}
