/*
 * Ends voice playback when the MediaPlayer finishes. It reopens the room list if roomPaused is
 * set, releases and clears the shared player, and runs VoicePlayer.stopPlayback to reset state and
 * notify the registered listener. It then tells its own row that playback stopped and drops the
 * registered listener.
 */
package app.download;

import android.media.MediaPlayer;

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;


import java.lang.ref.Reference;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlaybackStopListener owner;

    public PlaybackCompletionListener(PlaybackStopListener owner) {
        final VoicePlayer player = VoicePlayer.InstanceHolder.instance;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        final VoicePlayer player = VoicePlayer.InstanceHolder.instance;
        if (player.roomPaused) {
            final IRoomProvider roomProvider = RoomProviderManager.sIRoomProvider;
            if (roomProvider != null) {
                roomProvider.openRoomList();
            }
            player.roomPaused = false;
        }
        // Releasing and nulling the player here means stopPlayback finds no player left to stop or
        // release.
        final MediaPlayer player2 = player.player;
        if (player2 != null) {
            player2.release();
            player.player = null;
        }
        player.stopPlayback();
        // The row that played is told it stopped (stopPlayback told only the registered one).
        this.owner.stopPlay();

        // Clearing the reference afterwards keeps a later stopPlayback from notifying this
        // listener again.
        final Reference<PlaybackStopListener> listener = player.listener;
        if (listener != null) {
            listener.clear();
            player.listener = null;
        }
    }
}
