/*
 * A singleton from getInstance drives one reused MediaPlayer through the numeric state field;
 * stop, pause and resume act only in certain states. Completion and failure set the ending state
 * and tell the current AudioPlayer.Callback, and the first successful start registers a
 * noisy-audio receiver.
 */
package player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import audio.AudioPlayer
import java.lang.ref.Reference
import java.lang.ref.WeakReference

/**
 * The try-listen player of the background-music list: one file at a time through a MediaPlayer.
 * States: 0 idle, 3 playing, 4 paused, 6 stopped, 7 finished, 9 released (MusicScanActivity
 * releases it in 0, 6 or 7). Unplugging the headset pauses it.
 */
class MusicPlayer private constructor(context: Context) {
    /**
     * Receivers use the application context, so the singleton keeps no strong reference to the
     * caller's activity.
     */
    val context: Context = context.applicationContext
    var contextRef: Reference<*>? = WeakReference(context)
    var mediaPlayer: MediaPlayer? = null
    var state = 0
    var headsetReceiver: BroadcastReceiver? = null
    var localReceiver: BroadcastReceiver? = null
    var telephonyManager: TelephonyManager? = null
    var phoneStateListener: PhoneStateListener? = null
    private var playerListener: AudioPlayer.Callback? = null

    fun getPlayerListener(): AudioPlayer.Callback? = playerListener

    /** Stops what plays (its callback is told) and plays path from the start. */
    fun startPlay(path: String?, callback: AudioPlayer.Callback) {
        // stop() runs before the listener is swapped, so the previous callback, not the new one,
        // gets onAudioStopped.
        stop()
        playerListener = callback
        // Created once and reused; reset() returns it to idle from whatever state the last play
        // left it in.
        val player = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
        try {
            player.reset()
            player.setDataSource(path)
            player.setOnCompletionListener {
                state = 7
                playerListener?.onAudioFinished()
            }
            player.prepare()
            player.start()
            state = 3
            registerHeadsetReceiver()
        } catch (e: Exception) {
            e.printStackTrace()
            state = 6
            callback.onAudioStopped()
        }
    }

    fun stop() {
        // Example: a paused player (4) moves to 6 and reports stopped; in 0, 6 or 7 the call does
        // nothing.
        if (state == 3 || state == 4) {
            mediaPlayer?.stop()
            state = 6
            playerListener?.onAudioStopped()
        }
    }

    fun pause() {
        if (state == 3) {
            mediaPlayer?.pause()
            state = 4
        }
    }

    fun resume() {
        if (state == 4) {
            mediaPlayer?.start()
            state = 3
        }
    }

    private fun registerHeadsetReceiver() {
        // Registered once per instance; a later startPlay finds it set and skips.
        if (headsetReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                pause()
            }
        }
        context.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        headsetReceiver = receiver
    }

    companion object {
        @JvmField
        var instance: MusicPlayer? = null

        @JvmStatic
        fun getInstance(context: Context): MusicPlayer =
            instance ?: MusicPlayer(context).also { instance = it }
    }
}
