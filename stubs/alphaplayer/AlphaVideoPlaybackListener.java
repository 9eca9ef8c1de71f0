// Stand-in for the alpha-video player library (package alphaplayer), not served here: the classes its callers use; the GL video renderer is not rebuilt, so frames are taken from the player and the view is cleared to transparent.
package alphaplayer;

import com.google.android.exoplayer2.ExoPlaybackException;

/** What an alpha video view reports: playback ready, playback ended, and a player error. */
public interface AlphaVideoPlaybackListener {
    void onVideoStarted();

    void onVideoEnded();

    void onPlayerError(ExoPlaybackException error);
}
