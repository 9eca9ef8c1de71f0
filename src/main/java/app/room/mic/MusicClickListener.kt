/*
 * Handles two kinds of clicks chosen by the constructor used: the dialog constructor starts
 * singing on the mic, and the adapter constructor toggles a try-listen playback of one scanned
 * audio item.
 */
package app.room.mic

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.music.MusicScanCallback
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.m_room.room.bgmusic.adapter.MusicScanAdapter
import club.dratenia.mgvoice.m_room.room.mic.ManageMicDialog
import com.chad.library.adapter.base.BaseViewHolder
import eventbus.EventBus
import kotlinx.coroutines.launch
import player.MusicPlayer
import qsbk.app.voice.audio.scan.AudioBean

class MusicClickListener private constructor(private val type:Int,private val target:Any,private val extra:Any) : View.OnClickListener{

    constructor(dialog:ManageMicDialog,tvStartSing:TextView):this(0,dialog,tvStartSing)

    constructor(adapter: MusicScanAdapter, data: AudioBean, holder: BaseViewHolder):this(1,adapter,data)

    override fun onClick(v: View?) {
        when(type){
            0->{
                target as ManageMicDialog
                extra as TextView
                // Disabled before launching so repeated taps do not start another upMic; it is not
                // re-enabled here.
                v?.isClickable = false
                target.viewLifecycleOwner.lifecycleScope.launch { target.upMic(extra) }
            }
            else->{
                target as MusicScanAdapter
                extra as AudioBean
                // Only one item is marked playing at a time; every other item is cleared first.
                target.data.forEach { if(it!=extra)it.isPlaying = false }
                // isPlaying is read before the toggle below, so true here means this tap stops
                // playback.
                if(extra.isPlaying){
                    MusicPlayer.getInstance(AppContextHolder.context).stop()
                    EventBus.post("tag_show_bg_music_try_listen_dialog",true)
                }else{
                    MusicPlayer.getInstance(AppContextHolder.context).startPlay(extra.path,MusicScanCallback(target,extra))
                    EventBus.post("tag_show_bg_music_try_listen_dialog",false)
                }
                extra.isPlaying = !extra.isPlaying
                target.notifyDataSetChanged()
            }
        }
    }
}
