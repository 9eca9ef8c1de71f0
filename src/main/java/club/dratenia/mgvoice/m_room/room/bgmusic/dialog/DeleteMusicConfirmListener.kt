/*
 * Confirm-dialog listener for deleting one song from the background-music list. The dialog's
 * long-press handler builds it with the row's song, adapter and position, then calls decide. On
 * confirm, onConfirm removes the song and stops playback when it was the current one.
 */
package club.dratenia.mgvoice.m_room.room.bgmusic.dialog

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.ConfirmDialog

import com.chad.library.adapter.base.BaseQuickAdapter

import com.blankj.utilcode.util.CollectionUtils
import app.volume.BackgroundMusicManager

import qsbk.app.voice.audio.scan.AudioBean

/**
 * 确定删除监听器
 */
class DeleteMusicConfirmListener internal constructor(
    private val audioData: AudioBean?,
    private val quickAdapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val dialog: BgMusicBottomDialog
) :
    ConfirmDialog.ButtonListener() {

    /**
     * A null song does nothing. The row is removed by position and the song by equality, so both
     * must name one entry. currentOrFirst is checked after removal. Both paths return false.
     */
    override fun onConfirm(dia: ConfirmDialog): Boolean {
        return audioData?.let {
            quickAdapter.remove(position)
            BackgroundMusicManager.musicList.remove(it)
            val now = BackgroundMusicManager.currentOrFirst()
            if (null != now && null != now.second) {
                if (now.second == it) {
                    dialog.stopCurrentMusic()
                }
            }
            if (CollectionUtils.isEmpty(BackgroundMusicManager.musicList)) {
                quickAdapter.notifyDataSetChanged()
            }
            false
        } ?: false
    }

    /** Asks before deleting: a confirm dialog whose OK runs [onConfirm]. */
    fun decide(context: Context) {
        // A context that is not a FragmentActivity shows nothing.
        val activity = context as? FragmentActivity ?: return
        ConfirmDialog().apply {
            arguments = Bundle().apply { putString("message", context.getString(R.string.music_scan_delete_music)) }
            listener = this@DeleteMusicConfirmListener
        }.show(activity)
    }
}
