/*
 * Completion callback for a voice-message download. It clears the owner's downloading flag, then
 * either stores and plays the downloaded file or reports the failure. CallbackDispatcher kind 0
 * casts its callback to this class.
 */
package app.chat.item;

import app.download.VoicePlayer;
import club.dratenia.mgvoice.m_message.message.IMChatMessage;
import club.dratenia.mgvoice.m_message.ui.IMViewHolder;
import com.liulishuo.okdownload.DownloadTask;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import toast.ToastUtil;

import java.io.File;

public final class VoiceDownloadHandler implements Function1 {
    public final IMViewHolder holder;
    public final IMChatMessage message;
    public final VoiceProvider owner;

    public VoiceDownloadHandler(VoiceProvider owner, IMViewHolder holder, IMChatMessage message) {
        this.owner = owner;
        this.holder = holder;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj) {
        String path;
        DownloadTask request = (DownloadTask) obj;
        // Runs before the file check, so the flag is cleared on both the success and the failure
        // path.
        this.owner.downloading = false;
        File downloadFile = request.getFile();
        if (downloadFile == null || (path = downloadFile.getAbsolutePath()) == null) {
            // With no file or path, the player's current path is reset and an error toast is
            // shown; nothing is played.
            VoicePlayer.InstanceHolder.instance.currentPath = null;
            ToastUtil.show(club.dratenia.mgvoice.R.string.message_record_voice_download_error);
            return Unit.INSTANCE;
        }
        // The local path is saved on the message through the holder before playback starts from
        // that same path.
        VoiceProvider.Companion.updateVoicePath(this.holder, this.message, path);
        this.owner.playVoice(this.holder, path);
        return Unit.INSTANCE;
    }
}
