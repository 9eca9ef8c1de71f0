package app.chat.helper

import android.app.Activity
import android.content.Intent
import android.view.View
import app.volume.BackgroundMusicManager
import club.dratenia.mgvoice.m_room.room.bgmusic.MusicScanActivity
import org.parceler.Parcels
import qsbk.app.voice.audio.scan.AudioBean

/**
 * Kind 3: the scan screen's "add to background music" button. The checked songs not yet in the
 * list go in front of it, and the whole new list is handed back as "result" (what
 * SelectedMusicResultHandler unwraps), then the screen closes.
 */
class ClickListener(private val activity: MusicScanActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val scanned = activity.binding?.rvMusicScan?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        val checked = scanned?.data?.filterIsInstance<AudioBean>()
            ?.filter { it.isChecked && !it.isInBgMusicList && !BackgroundMusicManager.musicList.contains(it) }
            .orEmpty()
        if (checked.isEmpty()) return
        val list = ArrayList<AudioBean>(checked)
        list.addAll(BackgroundMusicManager.musicList)
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("result", Parcels.wrap(list)))
        activity.finish()
    }
}
