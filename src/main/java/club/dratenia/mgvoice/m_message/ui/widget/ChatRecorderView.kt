/*
 * Shows the voice-recording overlay for a chat screen and runs one recording from start to send or
 * discard. startRecording starts the recorder, takes a timed wake lock and schedules a one-second
 * tick on RecorderHandler. Each tick adds to recordSeconds, and in the last ten seconds it writes
 * a countdown into the status text. When time runs out, or when the caller calls finishRecording,
 * stopRecording measures the length and passes it with the file path to voiceListener. release
 * abandons a recording instead. The shared recordStopped and inCountdown flags keep these paths
 * from repeating work or overwriting the countdown.
 */
package club.dratenia.mgvoice.m_message.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.context.AppContextHolder
import app.download.VoiceRecorder
import app.chat.ui.ChatBottomHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.m_message.databinding.ChatRecorderViewBinding
import club.dratenia.mgvoice.m_message.ui.message.VoiceMessageSender
import com.blankj.utilcode.util.ToastUtils
import app.common.resource.ResourceHelper
import app.chat.view.setGone
import app.chat.view.showView
import java.lang.ref.WeakReference
import java.util.Date

/**
 * 录音view
 */
class ChatRecorderView(context: Context,attrs: AttributeSet?): LinearLayout(context,attrs,0) {

    /**
     * Set to 0 by startRecording and raised by one on each handler tick, so it counts whole ticks
     * rather than the measured recording time.
     */
    var recordSeconds:Int = INITIAL_VALUE // 录制时长，单位秒

    /**
     * True while 0 to 10 seconds remain; while it is set, the hint methods leave tvRecordStatus
     * showing the countdown text.
     */
    private var inCountdown:Boolean = false // 录制中倒计时
    /**
     * Stays true until a recorder start succeeds, so finishRecording sends nothing after release,
     * after a failed start or after a second finish.
     */
    private var recordStopped:Boolean = false // 停止录制

    /** Set by the chat screen's voice touch: true while the finger is in the keep-recording zone. */
    var stopRecording: Boolean = true

    /**
     * Called only when the measured length is above zero.
     */
    var voiceListener:VoiceMessageSender? = null //  回调录制结果事件监听器

    var chatSession:ChatBottomHolder? = null

    /**
     * Stops showRecordingHint from reloading the wave animation on every call; showCancelHint
     * clears it when it stops playback.
     */
    private var svgaStarted:Boolean = false
    var recordable:Boolean = true

    /**
     * Inflated and attached to this layout at construction.
     */
    private val binding = ChatRecorderViewBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * Holds this view only weakly, so queued ticks do not keep a detached view alive.
     */
    private val handler = RecorderHandler(this)

    /** The tick handler; the chat screen clears its pending ticks when a touch ends. */
    val timerHandler: Handler
        get() = handler

    private val recorder = VoiceRecorder()

    /**
     * Created from the application context in init with a 60000 ms timeout on acquire, so it
     * lapses by itself if no release path runs.
     */
    private val wakeLock: PowerManager.WakeLock?

    init {
        val appContext = AppContextHolder.appContext
        val powerManager = appContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "voice_recorder")
    }

    /**
     * 获取音频文件路径
     */
    private fun getVoiceFilePath():String {
        return recorder?.filePath ?: ""
    }

    /**
     * 释放录音资源
     */
    fun release() {
        RoomProviderManager.sIRoomProvider?.openRoomList()

        // Releases only when held, because releasing a reference-counted wake lock that is not
        // held throws.
        wakeLock?.takeIf { it.isHeld }?.release()
        // Any exception from discarding is swallowed, so the handler and flag cleanup below still
        // run.
        try {
            if (recorder.recording) {
                recorder.discardRecording()
                setGone()
            }
        } catch (exp: java.lang.Exception) {
        }
        handler?.removeCallbacksAndMessages(null)
        recordStopped = true
        inCountdown = false
    }

    /**
     * 结束录音并回调录制结果
     */
    fun finishRecording() {
        // Clears pending ticks first, so no further tick can reach this method again.
        handler?.removeCallbacksAndMessages(null)
        if (!recordStopped) {
            try {
                val finalRecordSeconds = stopRecording()
                // Zero means the recorder state was not recording or less than one second passed;
                // both show the too-short toast.
                if (finalRecordSeconds > 0) {
                    voiceListener?.sendVoiceMessage(finalRecordSeconds, getVoiceFilePath())
                } else {
                    ToastUtils.showShort(R.string.message_record_too_short)
                }
            } catch (exp: java.lang.Exception) {
            }
        }
    }

    /**
     * Replaces the wave animation with the cancel tips and keeps any countdown text already in the
     * status line.
     */
    fun showCancelHint() {
        binding?.apply {
            recordingTips?.setGone()
            recordingSvga?.stopPlayback()
            svgaStarted = false

            cancelingTips?.showView()
            if (!inCountdown) {
                tvRecordStatus?.text = ResourceHelper.getString(R.string.message_record_cancel_tips)
            }
            tvRecordTips?.text = ResourceHelper.getString(R.string.message_record_down_recovery)
        }
    }

    /**
     * Shows the recording tips and loads the wave asset only once until showCancelHint stops it.
     */
    fun showRecordingHint() {
        binding?.apply {
            recordingTips?.showView()
            if (!svgaStarted) {
                recordingSvga?.also {
                    it.loops = 0
                    it.loadAsset("svga/recording_wave.svga")
                }
                svgaStarted = true
            }

            cancelingTips?.setGone()
            if (!inCountdown) {
                tvRecordStatus?.text = ResourceHelper.getString(R.string.message_record_on_tips)
            }
            tvRecordTips?.text = ResourceHelper.getString(R.string.message_record_up_cancel)
        }
    }

    fun startRecording() {
        RoomProviderManager.sIRoomProvider?.rejoinRoom()
        recordSeconds = 0
        recorder.also { audioRecorder ->
            try {
                // The 60000 ms timeout matches MAX_RECORD_TIME_IN_SECONDS, so the lock lapses by
                // itself if stop and release are never called.
                wakeLock?.acquire(60000)
                showCancelHint()
                audioRecorder?.startRecording()
                showView()
                // This is cleared only after the recorder started without throwing.
                recordStopped = false

                handler?.also {
                    // The first tick fires one second after the start, and each tick schedules the
                    // next.
                    it.sendMessageDelayed(it.obtainMessage(HANDLER_TiMER), 1000)
                }
            } catch (ex: Exception) {
                // Undoes the partial start and marks the recording as stopped, so a later
                // finishRecording sends nothing.
                ex.printStackTrace()
                wakeLock?.takeIf { it.isHeld }?.release()
                audioRecorder?.discardRecording()
                setGone()
                recordStopped = true
            }
        }
    }

    fun stopRecording():Int {
        // The flags are set first, so a tick or a finish arriving later treats the recording as
        // over.
        recordStopped = true
        inCountdown = false

        RoomProviderManager.sIRoomProvider?.openRoomList()
        setGone()
        wakeLock?.takeIf { it.isHeld }?.release()
        recorder?.also {
            // Stops the recorder by clearing its recording flags directly rather than through a
            // stop call.
            it.recording = false
            val state = it.recorderState
            if (state != null && state.recording) {
                state.recording = false
                state.encoding = false
                // Elapsed wall time is truncated to whole seconds: a start 12400 ms earlier gives
                // 12, and a start 900 ms earlier gives 0.
                val endTimeInSeconds = ((Date().time - it.startTime) / 1000L).toInt()
                return endTimeInSeconds
            }
        }
        return 0
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending ticks, so the per-second chain ends when the view leaves the window.
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Runs on the main looper. If the view has been collected, handleMessage schedules nothing, so
     * the tick chain ends.
     */
    private class RecorderHandler(view: ChatRecorderView) : Handler(Looper.getMainLooper()) {

        private val viewRef: WeakReference<ChatRecorderView> = WeakReference(view)

        override fun handleMessage(msg: Message) {
            viewRef.get()?.also { recorderView ->
                super.handleMessage(msg)
                recorderView.recordSeconds++
                sendMessageDelayed(obtainMessage(HANDLER_TiMER), 1000)
                // For example, at recordSeconds 50 the countdown is 10 and the countdown text
                // starts; at 60 it is 0.
                val countdown = MAX_RECORD_TIME_IN_SECONDS - recorderView.recordSeconds
                recorderView.inCountdown = (countdown in 0..COUNT_DOWN_TIME_IN_SECONDS)
                if (recorderView.inCountdown) {
                    recorderView.binding.tvRecordStatus?.text =
                        ResourceHelper.formatLocalizedString(R.string.message_record_count_down_tips, countdown)
                }

                // The tick scheduled just above is removed by finishRecording, so the count stops
                // at 60.
                if (countdown == 0)
                    recorderView.finishRecording()
            }
        }

    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * The only message type this handler posts.
         */
        private const val HANDLER_TiMER = 1

        /**
         * Ticks after which the recording is finished automatically.
         */
        private const val MAX_RECORD_TIME_IN_SECONDS = 60

        /**
         * Remaining seconds at or below which the countdown text replaces the status text.
         */
        private const val COUNT_DOWN_TIME_IN_SECONDS = 10

    }

}
