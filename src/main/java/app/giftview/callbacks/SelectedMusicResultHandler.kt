/*
 * Handles the result of a music picker. It unwraps the chosen AudioBean list from the result
 * intent, shows it in the dialog and saves it. It then points the current track at the matching
 * entry in the new list, and pauses again if the user had paused playback.
 */
package app.giftview.callbacks

import androidx.activity.result.ActivityResult
import android.os.Parcelable
import app.volume.BackgroundMusicManager
import club.dratenia.mgvoice.m_room.room.bgmusic.dialog.BgMusicBottomDialog
import org.parceler.Parcels
import qsbk.app.voice.audio.scan.AudioBean

class SelectedMusicResultHandler(private val dialog: BgMusicBottomDialog) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        val intent = result.data
        // A missing intent or extra gives a null list, which returns without any change.
        val musicList = Parcels.unwrap(intent?.getParcelableExtra<Parcelable>("result")) as List<AudioBean>?
        if (musicList.isNullOrEmpty()) return

        val adapter = dialog
        adapter.updateMusicList(musicList)

        BackgroundMusicManager.saveMusicList(musicList)
        val res = BackgroundMusicManager.currentOrFirst()
        if (res != null) {
            var idx = res.first
            var entry = res.second
            // Matches the current track by id. If current id 7 sits at position 3 of the new list,
            // the index becomes 3 and the new list's entry is used. Without a match, the saved
            // index and entry stay.
            for (i in musicList.indices) {
                val item = musicList[i]
                if (item.id == entry?.id) {
                    idx = i
                    entry = item
                    break
                }
            }
            BackgroundMusicManager.setCurrentMusic(idx, entry, false)
        }

        // Picking music would otherwise leave playback running against the user's pause.
        if (adapter.pausedByUser) {
            adapter.pauseBgMusic()
        }
    }
}
