/*
 * Takes over the hardware volume keys in room screens and adjusts a stream's volume directly.
 * isRoomActivity decides which instances intercept the keys. useMusicStream chooses the music
 * stream or stream 0. Every other key, and any activity that is not a room, falls through to the
 * base handling.
 */
package club.dratenia.mgvoice.m_room.room.bgmusic;

import android.media.AudioManager;
import android.view.KeyEvent;

import club.dratenia.mgvoice.core.BaseActivity;
import club.dratenia.mgvoice.m_room.room.RoomActivity;

import androidx.core.content.ContextCompat;

public abstract class VolumeBaseActivity extends BaseActivity {
    /**
     * Fetched lazily on the first volume key and reused afterwards; it stays null if the service
     * is unavailable.
     */
    public AudioManager audioManager;

    /**
     * Subclasses override this to return false when volume keys should act on stream 0 instead of
     * stream 3.
     */
    public boolean useMusicStream() {
        return true;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Any exception raised while adjusting is swallowed, and the key then goes to
        // super.onKeyDown as if it were not intercepted.
        try {
            if (isRoomActivity()) {
                // Volume keys change the music stream, or stream 0 when music is not used
                int streamType = 3;
                // 24 and 25 are the platform's volume-up and volume-down key codes. They raise or
                // lower the volume by one step with the flag value 5.
                if (keyCode == 24) {
                    if (this.audioManager == null) {
                        this.audioManager = ContextCompat.getSystemService(this, AudioManager.class);
                    }
                    AudioManager manager = this.audioManager;
                    if (manager != null) {
                        if (!useMusicStream()) {
                            streamType = 0;
                        }
                        manager.adjustStreamVolume(streamType, 1, 5);
                    }
                    // The key is consumed even when no AudioManager could be obtained, so the base
                    // handler never sees it in a room.
                    return true;
                } else if (keyCode == 25) {
                    if (this.audioManager == null) {
                        this.audioManager = ContextCompat.getSystemService(this, AudioManager.class);
                    }
                    AudioManager manager = this.audioManager;
                    if (manager != null) {
                        if (!useMusicStream()) {
                            streamType = 0;
                        }
                        manager.adjustStreamVolume(streamType, -1, 5);
                    }
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    /**
     * Overridable; by default only RoomActivity instances intercept volume keys.
     */
    public boolean isRoomActivity() {
        return (Object) this instanceof RoomActivity;
    }
}
