/*
 * When the login screen's video is prepared, starts it looping without keeping the screen on. It
 * also registers two listeners: one hides the placeholder image on info code 3, and the other
 * resizes the video view when the video size changes.
 */
package club.dratenia.mgvoice.m_login;

import android.media.MediaPlayer;
import android.view.View;

import club.dratenia.mgvoice.core.widget.ScaleVideoView;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final LoginSelectionActivity activity;

    public VideoPreparedListener(LoginSelectionActivity loginSelectionActivity) {
        this.activity = loginSelectionActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        mediaPlayer.setLooping(true);
        // The video plays without holding the screen awake.
        mediaPlayer.setScreenOnWhilePlaying(false);
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public final boolean onInfo(MediaPlayer player, int what, int extra) {
                // Clearing the drawable as well as hiding the view releases the image. Every info
                // event returns true, whatever its code.
                if (what == 3) {
                    VideoPreparedListener.this.activity.videoBackground.setImageDrawable(null);
                    VideoPreparedListener.this.activity.videoBackground.setVisibility(View.GONE);
                    return true;
                }
                return true;
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
                // The reported width and height are ignored. The override is set to the view's own
                // current size, and requestLayout applies it.
                ScaleVideoView scaleVideoView = VideoPreparedListener.this.activity.videoView;
                int viewWidth = scaleVideoView.getWidth();
                scaleVideoView.overrideHeight = VideoPreparedListener.this.activity.videoView.getHeight();
                scaleVideoView.overrideWidth = viewWidth;
                scaleVideoView.requestLayout();
            }
        });
    }
}
