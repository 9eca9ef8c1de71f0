/*
 * Holds process-wide voice playback state in one VoicePlayer, reached through getInstance or
 * InstanceHolder.instance: the current MediaPlayer, path, playing flag, stop listener and a
 * room-paused flag. stopPlayback reopens the room list if the room was paused, stops and releases
 * the player, notifies the listener if it is still reachable, and resets the path and flag.
 */
package app.download;

import android.media.MediaPlayer;

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider;
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager;

import java.lang.ref.SoftReference;

public final class VoicePlayer {
    public String currentPath;
    public boolean isPlaying = false;
    public MediaPlayer player = null;
    /**
     * A soft reference, so a listener the garbage collector has reclaimed is simply not notified.
     */
    public SoftReference<PlaybackStopListener> listener;
    public boolean roomPaused = false;

    public final void stopPlayback() {
        if (this.roomPaused) {
            final IRoomProvider roomProvider = RoomProviderManager.sIRoomProvider;
            if (roomProvider != null) {
                roomProvider.openRoomList();
            }
            this.roomPaused = false;
        }
        final MediaPlayer player = this.player;
        // The player is stopped before it is released; both steps are skipped when no player is
        // set.
        if (player != null) {
            player.stop();
        }
        final MediaPlayer player2 = this.player;
        if (player2 != null) {
            player2.release();
            this.player = null;
        }
        final SoftReference<PlaybackStopListener> listener = this.listener;
        if (listener != null && listener.get() != null) {
            this.listener.get().stopPlay();
        }
        this.currentPath = null;
        this.isPlaying = false;
    }

    public static VoicePlayer getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the single instance is built when InstanceHolder is first touched, with no
     * player and both flags false.
     */
    public static final class InstanceHolder {
        public static final VoicePlayer instance;

        static {
            final VoicePlayer dst = new VoicePlayer();

            MediaPlayer mediaPlayer = null;
            dst.player = mediaPlayer;
            dst.isPlaying = false;
            dst.roomPaused = false;
            instance = dst;
        }
    }
}
