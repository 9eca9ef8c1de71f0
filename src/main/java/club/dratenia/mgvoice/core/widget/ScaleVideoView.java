/*
 * Plays one video on a SurfaceView using a MediaPlayer. setVideoPath stores the uri and
 * surfaceCreated stores the holder; openVideo goes ahead only when both exist, and then builds a
 * fresh player that prepares asynchronously. currentState tracks the player, while targetState
 * records what callers asked for, so a start() call before preparation finishes takes effect when
 * onPrepared fires. Destroying the surface releases the player, and the next surface opens the
 * video again from the start.
 */
package club.dratenia.mgvoice.core.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A video surface for a looping background clip. States follow the platform VideoView: 0 idle,
 * 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, -1 error. A positive
 * overrideWidth/overrideHeight pins the measured size.
 */
public class ScaleVideoView extends SurfaceView implements SurfaceHolder.Callback {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Null before the first open and after release.
     */
    public MediaPlayer mediaPlayer;
    public int currentState = STATE_IDLE;
    /**
     * The caller's last request. start and pause set it even when the player cannot act yet.
     */
    public int targetState = STATE_IDLE;
    /**
     * Both must be positive to take effect; otherwise normal measuring applies.
     */
    public int overrideWidth;
    public int overrideHeight;

    private Uri uri;
    private SurfaceHolder surfaceHolder;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;

    public ScaleVideoView(Context context) {
        this(context, null);
    }

    public ScaleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setVideoPath(String path) {
        this.uri = Uri.parse(path);
        // If the surface is not ready, openVideo returns at once and surfaceCreated opens the
        // video later.
        openVideo();
        requestLayout();
        invalidate();
    }

    /** (Re)creates the player for the current uri once the surface exists; a missing uri or surface waits. */
    public void openVideo() {
        if (uri == null || surfaceHolder == null) {
            return;
        }
        // Drops any previous player, so a new path or a re-created surface starts from idle.
        release();
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // Requested with a null listener, so focus changes are not handled here.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        try {
            MediaPlayer player = new MediaPlayer();
            // Assigned before setup so that release() can free the player even if setDataSource
            // throws below.
            mediaPlayer = player;
            player.setOnPreparedListener(mp -> {
                currentState = STATE_PREPARED;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
                // A start requested during preparation takes effect here.
                if (targetState == STATE_PLAYING) {
                    start();
                }
            });
            player.setOnCompletionListener(mp -> {
                currentState = STATE_PLAYBACK_COMPLETED;
                targetState = STATE_PLAYBACK_COMPLETED;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(mp);
                }
            });
            player.setOnErrorListener((mp, what, extra) -> {
                currentState = STATE_ERROR;
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                targetState = STATE_ERROR;
                return true;
            });
            player.setDataSource(getContext(), uri);
            player.setDisplay(surfaceHolder);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepareAsync();
            // Stays PREPARING until the onPrepared listener above runs.
            currentState = STATE_PREPARING;
        } catch (Exception e) {
            // A bad uri or data source leaves the player allocated but in the error state. start
            // and pause then only update targetState.
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
        }
    }

    public void start() {
        // Acts only when prepared, playing, paused or completed. Otherwise the request is just
        // remembered in targetState.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // The isPlaying check leaves a prepared player that was never started in PREPARED.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    private boolean isInPlaybackState() {
        // For example, during PREPARING this is false, so start() only sets targetState.
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (overrideWidth > 0 && overrideHeight > 0) {
            // For example, overrides of 300 and 200 measure 300 by 200, whatever the parent's
            // measure specs say.
            setMeasuredDimension(overrideWidth, overrideHeight);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        openVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first, so openVideo waits for the next surfaceCreated.
        surfaceHolder = null;
        release();
    }
}
