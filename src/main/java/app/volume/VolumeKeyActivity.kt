/*
 * While isInRoom returns true, the volume up and down keys raise or lower the music stream or the
 * voice-call stream, as useMusicStream picks, showing the system volume UI with a sound, and the
 * key is consumed. Other keys, other screens and any exception fall through to the base onKeyDown.
 * onKeyDown is final, so subclasses change this only through the two open methods.
 */
package app.volume

import android.media.AudioManager
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import app.common.BaseActivity
import club.dratenia.mgvoice.m_room.room.RoomActivity

/**
 * 在房间内由音量键接管修改语音或者音乐音量
 * */
abstract class VolumeKeyActivity: BaseActivity() {
    /**
     * Fetched on the first volume key press and reused after that.
     */
    var audioManager:AudioManager?=null
    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        try {
            if(isInRoom()){
                when(keyCode){
                    KeyEvent.KEYCODE_VOLUME_UP ->{
                        audioManager = audioManager ?: ContextCompat.getSystemService(this, AudioManager::class.java)
                        audioManager?.adjustStreamVolume(
                            if(useMusicStream())AudioManager.STREAM_MUSIC else AudioManager.STREAM_VOICE_CALL,
                            AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
                        return true
                    }
                    KeyEvent.KEYCODE_VOLUME_DOWN ->{
                        audioManager = audioManager ?: ContextCompat.getSystemService(this, AudioManager::class.java)
                        audioManager?.adjustStreamVolume(
                            if(useMusicStream())AudioManager.STREAM_MUSIC else AudioManager.STREAM_VOICE_CALL,
                            AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
                        return true
                    }
                }
            }
        }catch (e:Exception){}
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 音量键是否作用于音乐音量，否则作用于通话音量
     * */
    open fun useMusicStream():Boolean = true
    open fun isInRoom():Boolean{
        return this is RoomActivity
    }
}
