package app.volume

import club.dratenia.mgvoice.m_room.room.bgmusic.MusicScanActivity
import qsbk.app.voice.audio.scan.AudioBean

class MusicScanCallback(private val activity: MusicScanActivity) : Function1<List<AudioBean>, Unit> {
    override operator fun invoke(data: List<AudioBean>) {
        activity.setLoadingVisible(false)
        activity.showMusicList(data)
        // Matching is by getId alone. Songs not found stay in the list, because addMusicList only
        // adds and removes duplicates.
        val (foundList, _) = BackgroundMusicManager.musicList.partition { musicInList ->
            data.any { musicAll ->
                musicInList.getId() == musicAll.getId()
            }
        }
        // Songs still found on the device move to the front of the play list
        BackgroundMusicManager.addMusicList(foundList)
        MusicScanActivity.postScannedMusic(data)
    }

}
