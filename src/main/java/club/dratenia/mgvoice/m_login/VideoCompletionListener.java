/*
 * Restarts the login screen's background video from the stored URL each time playback reaches the
 * end.
 */
package club.dratenia.mgvoice.m_login;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final LoginSelectionActivity activity;
    public final String videoUrl;

    public VideoCompletionListener(LoginSelectionActivity loginSelectionActivity, String str) {
        this.activity = loginSelectionActivity;
        this.videoUrl = str;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Setting the path again reloads the source before playback restarts.
        this.activity.videoView.setVideoPath(this.videoUrl);
        this.activity.videoView.start();
    }
}
