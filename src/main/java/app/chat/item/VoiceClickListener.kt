/*
 * Handles a tap on a voice bubble. It stops any current playback, and a tap on the message already
 * playing only stops it. Otherwise it records this message's local id as the player's current path
 * and plays either the voice's local file or a cached file named by the MD5 of its url. When
 * neither exists, it starts an AudioDownloadTask on the io scheduler, guarded by the provider's
 * downloading flag.
 */
package app.chat.item

import android.view.View
import com.blankj.utilcode.util.EncryptUtils
import app.download.VoicePlayer
import app.download.VoiceCacheDir
import app.gift.panel.ConsumerWrapper
import app.gift.panel.GiftActionHandler
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMVoice
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import media.io.AudioDownloadTask
import java.io.File

class VoiceClickListener(
    private val provider: VoiceProvider,
    private val holder: IMViewHolder,
    private val message: IMChatMessage,
    private val voice: IMVoice
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val path = message.localId
        val url = voice.url
        val localPath = voice.localPath

        val voicePlayer = VoicePlayer.getInstance()
        // Both branches reset this holder's icon, not the icon of the row that was playing. A tap
        // on the message whose local id matches the current path is a pure stop; any other message
        // falls through and starts its own playback.
        if (voicePlayer.isPlaying) {
            val localId = voicePlayer.currentPath
            if (localId != null && localId == path) {
                voicePlayer.stopPlayback()
                provider.updatePlayState(holder, false)
                return
            } else {
                voicePlayer.stopPlayback()
                provider.updatePlayState(holder, false)
            }
        }
        // The path is set before the file lookup, so a pending download or a failed playback still
        // leaves this message as current.
        voicePlayer.currentPath = path

        val voiceFile: File =
            if (!localPath.isNullOrBlank()) {
                File(localPath)
            } else {
                // The same url always hashes to the same name, so a voice downloaded once is found
                // again in the cache directory as "<md5>.mp3".
                val fName = EncryptUtils.encryptMD5ToString(url)
                File(VoiceCacheDir.getVoiceResourceDir(), "$fName.mp3")
            }

        if (voiceFile.exists() && voiceFile.isFile) {
            provider.playVoice(holder, voiceFile.absolutePath)
            // A file reached through localPath is already recorded on the message. Only a cache
            // hit found from the url goes on to save its path on the message below.
            if (!localPath.isNullOrBlank()) {
                return
            }

        } else {
            //再次点击不能下载
            if (provider.downloading) {
                return
            }
            provider.downloading = true

            val task = AudioDownloadTask(0)
            task.buffer = url
            // The task runs on the io scheduler and delivers on the main thread. Results go to
            // VoiceDownloadHandler through CallbackDispatcher, and errors go to GiftActionHandler
            // wrapped in ConsumerWrapper.
            Observable.create(task).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(
                    CallbackDispatcher(
                        VoiceDownloadHandler(provider, holder, message),
                        0
                    ),
                    ConsumerWrapper(
                        GiftActionHandler(
                            provider,
                            1
                        ),
                        2
                    )
                )
            return
        }
        VoiceProvider.updateVoicePath(holder, message, voiceFile.absolutePath)
    }
}
