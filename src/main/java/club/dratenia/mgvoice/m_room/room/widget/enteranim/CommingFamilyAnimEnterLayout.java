/*
 * Plays a family entrance animation, either as an alpha-channel video or as an SVGA inside its own
 * container, and tells the AnimPlayListener when both are finished. Two flags carry the state:
 * isLoading covers the video side and isAnimating the SVGA side. finishLoading and resetAndNotify
 * each clear one flag and send the completion message only when the other is clear too. Video
 * volume follows the system music stream (stream 3, STREAM_MUSIC) unless setVolume has muted it. A
 * VolumeChangeObserver is registered in the constructor and unregistered in onDestroy, or on
 * detach when there is no lifecycle.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.chat.view.UiUtilsKt;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView;
import club.dratenia.mgvoice.m_room.model.message.RoomFamilyAnimMessageData;

import com.google.android.exoplayer2.ExoPlaybackException;
import kotlinx.coroutines.CoroutineScopeKt;
import com.opensource.svgaplayer.SVGAImageView;

import config.EnterAnimConfig;

import crashcore.BackgroundWorker;
import crashcore.CrashController;
import crashcore.NonFatalTask;
import crashcore.TaskRunnable;

import crashreport.CrashReporter;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.exoplayer2.SimpleExoPlayer;

import club.dratenia.mgvoice.R;

import roomanim.AnimPlayListener;


import com.opensource.svgaplayer.SVGADynamicEntity;

import uiutil.DimenUtil;

import util.LifecycleExt;
import util.VolumeChangeObserver;

import viewext.ViewExt;

public final class CommingFamilyAnimEnterLayout extends FrameLayout implements CoroutineScope, VolumeChangeObserver.Listener, View.OnClickListener, DefaultLifecycleObserver, AlphaVideoPlayerView.PlayListener {

    public final Lazy enterAnimConfigLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, FamilyEnterAnimConfigFactory.INSTANCE);
    /**
     * getContext() already returns the constructor's context here, because field initialisers run
     * after the super constructor.
     */
    public final Lazy volumeObserverLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FamilyVolumeObserverFactory(getContext()));
    public final Lazy audioManagerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new FamilyAudioManagerProvider(getContext()));

    private EnterAnimConfig getEnterAnimConfig() {
        return (EnterAnimConfig) enterAnimConfigLazy.getValue();
    }

    public static final EnterAnimConfig access$getEnterAnimConfig(CommingFamilyAnimEnterLayout layout) {
        return layout.getEnterAnimConfig();
    }

    private VolumeChangeObserver getMVolumeChangeObserver() {
        return (VolumeChangeObserver) volumeObserverLazy.getValue();
    }

    private AudioManager getAudioManager() {
        return (AudioManager) this.audioManagerLazy.getValue();
    }

    /**
     * Scales the new stream level into the player's 0–1 range; for example, volume 7 of max 15
     * gives 7 / 15.0 ≈ 0.467. While muted, the change is ignored and the player stays at 0.
     */
    @Override
    public void onVolumeChanged(int volume) {
        AudioManager audioManager = getAudioManager();
        Integer maxVolume = audioManager != null ? audioManager.getStreamMaxVolume(3) : null;
        // Without an AudioManager there is no maximum to divide by, so the change is dropped.
        if (maxVolume == null) return;
        int maxVolumeValue = maxVolume.intValue();
        float playVolume = volume / (float) maxVolumeValue;
        if (isVolumeMuted) {
            return;
        }
        setPlayVolume(playVolume);
    }

    public CommingFamilyAnimEnterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommingFamilyAnimEnterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_enter_family_anim_alpha_video_layout, this, true);
        ViewGroup mContentLayout = (ViewGroup) findViewById(R.id.root_view);

        svgaContainer = (FrameLayout) findViewById(R.id.svga_container);

        alphaVideoContainer = (FrameLayout) findViewById(R.id.content_alpha_video_container);

        // Registered in the constructor and unregistered in onDestroy, or on detach when the context
        // is not a LifecycleOwner.
        VolumeChangeObserver observer = getMVolumeChangeObserver();
        observer.listener = this;
        // The observer reports to this view from now on, even before the view is attached to a
        // window.
        observer.register();

        LifecycleOwner activity = null;
        if (context instanceof LifecycleOwner) {
            activity = (LifecycleOwner) context;
        }

        if (activity != null) {
            Lifecycle lifecycle = activity.getLifecycle();
            LifecycleExt.addObserver(lifecycle, this);
        }
    }

    /**
     * True only after onDetachedFromWindow has unregistered the observer, so onAttachedToWindow
     * re-registers just once and never doubles a registration.
     */
    private boolean volumeObserverDetached;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (volumeObserverDetached) {
            getMVolumeChangeObserver().register();
            volumeObserverDetached = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With a LifecycleOwner context, detaching leaves the observer registered; onDestroy
        // unregisters it instead.
        if (!(getContext() instanceof LifecycleOwner) && !volumeObserverDetached) {
            getMVolumeChangeObserver().unregister();
            volumeObserverDetached = true;
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    /**
     * Tears down in this order: pause and hide the video view, release the ExoPlayer, clear the
     * SVGA views, reset mute and stop volume updates. An exception during player teardown is
     * swallowed so the remaining steps still run.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        try {
            if (alphaVideoPlayer != null) {
                alphaVideoPlayer.onPause();
                UiUtilsKt.setGone(alphaVideoPlayer);
            }
            if (null != videoPlayer) {
                videoPlayer.release();
                videoPlayer = null;
            }
        } catch (Exception e) {

        }
        // Both flags end up false, but no completion message is sent from this path.
        isLoading = false;
        clearAnimViews();

        isVolumeMuted = false;
        getMVolumeChangeObserver().unregister();
        ViewExt.detach(this);
    }

    public static final int DEFAULT_ZERO = 0;

    public AnimPlayListener logger;

    /**
     * MainScope ties every coroutine launched through this CoroutineScope implementation to the
     * main dispatcher.
     */
    public final CoroutineScope coroutineJob = CoroutineScopeKt.MainScope();

    public boolean isAnimating;

    public boolean isLoading;

    public FrameLayout svgaContainer;

    public FrameLayout alphaVideoContainer;

    public SVGAImageView svgaImageView;
    public AlphaVideoPlayerView alphaVideoPlayer;

    public SimpleExoPlayer videoPlayer;

    /**
     * onPrepared only applies volume when this is non-null.
     */
    public RoomFamilyAnimMessageData animMessage;

    public boolean isVolumeMuted;

    @Override
    public void onClick(View v) {

    }


    /**
     * The flag is stored so that later onPrepared and onVolumeChanged calls respect it, and it is
     * also applied to any current player right away.
     */
    public final void setVolume(boolean mute) {
        isVolumeMuted = mute;

        applyMuteVolume(mute);
    }

    /**
     * Mute sets the player to 0, otherwise to the scaled system music volume. This has no
     * effect while no videoPlayer exists.
     */
    public final void applyMuteVolume(boolean mute) {

        AudioManager audioManager = getAudioManager();
        int curVolume = 0;
        // Without an AudioManager, unmuted playback uses full volume 1.0; with one, for example
        // level 5 of 15 gives about 0.333.
        float playVolume = 1.0f;
        if (audioManager != null) {
            curVolume = audioManager.getStreamVolume(3);
            playVolume = curVolume / (float) audioManager.getStreamMaxVolume(3);
        }
        if (mute) {
            setPlayVolume(0.0f);
        } else {
            setPlayVolume(playVolume);
        }
    }

    @Override
    public void onPrepared(AlphaVideoPlayerView view) {

        if (animMessage == null) {
            return;
        }

        // The player's volume is set only once it is prepared, since setPlayVolume does nothing
        // while videoPlayer is null.
        applyMuteVolume(isVolumeMuted);

    }

    @Override
    public void onCompletion(AlphaVideoPlayerView view) {

        try {
            if (alphaVideoPlayer != null) {
                alphaVideoPlayer.onPause();
                UiUtilsKt.setGone(alphaVideoPlayer);
            }
            if (null != videoPlayer) {
                videoPlayer.release();
                videoPlayer = null;
            }
        } catch (Exception e) {

        }

        // Releasing the player before finishLoading means the completion notice is sent with no
        // player still held.
        finishLoading();
    }

    @Override
    public void onError(AlphaVideoPlayerView view, ExoPlaybackException exoPlaybackException) {
        // A non-null playback error is passed to the crash reporter as a non-fatal task, with the
        // current time and thread, and submitted on its background worker.
        if (exoPlaybackException != null) {
            CrashController catchReporter = CrashReporter.getInstance().core.controller;
            Thread thread = Thread.currentThread();
            long nowTime = System.currentTimeMillis();
            BackgroundWorker worker = catchReporter.worker;
            NonFatalTask command = new NonFatalTask(catchReporter, nowTime, exoPlaybackException, thread);
            worker.submit(new TaskRunnable(command));
        }

        if (alphaVideoPlayer != null) {
            UiUtilsKt.setGone(alphaVideoPlayer);
        }

        // Even on error the video side is marked finished, so the listener still gets its
        // completion message once the SVGA side is also done.
        finishLoading();

    }

    public final void finishLoading() {
        // isLoading is cleared before the check, so the message goes out exactly when isAnimating
        // is already false.
        isLoading = false;
        if (alphaVideoContainer != null) {
            UiUtilsKt.setGone(alphaVideoContainer);
        }
        if (!isLoading && !isAnimating) {
            AnimPlayListener logger = this.logger;
            if (logger != null) {
                AnimPlayListener.DefaultImpls.onAnimComplete$default(logger, "家族神兽加载完毕", null, 2, null);
            }
        }
    }

    /**
     * Clears the SVGA side: it drops the click handler, hides the container and makes it
     * non-clickable, removes its children, and stops the animation with clearing. Nothing is sent
     * to the listener from here.
     */
    public final void clearAnimViews() {
        isAnimating = false;
        if (svgaContainer != null) {
            svgaContainer.setOnClickListener(null);
        }
        if (svgaContainer != null) {
            UiUtilsKt.setGone(svgaContainer);
        }
        if (svgaContainer != null) {
            svgaContainer.setClickable(false);
        }
        if (svgaContainer != null) {
            svgaContainer.removeAllViews();
        }
        if (svgaImageView != null) {
            svgaImageView.stopAnimation(true);
        }
        // Dropping the reference lets the next play create a fresh SVGAImageView.
        svgaImageView = null;
    }

    /**
     * SVGA-side counterpart of finishLoading: it clears isAnimating and notifies only if the video
     * side has already finished loading.
     */
    public final void resetAndNotify() {
        clearAnimViews();
        if (!isLoading && !isAnimating) {
            AnimPlayListener logger = this.logger;
            if (logger != null) {
                AnimPlayListener.DefaultImpls.onAnimComplete$default(logger, "家族神兽加载完毕", null, 2, null);
            }
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineJob.getCoroutineContext();
    }

    /**
     * These strings are the SVGA layer keys that the dynamic entity fills; they must match the
     * layer names inside the animation file.
     */
    private String getFamilyEnterCountKey() {
        return "text";
    }

    private String getFamilyAvatarKey() {
        return "user";
    }

    private String getFamilyNameKey() {
        return "name";
    }

    /**
     * Fills the avatar layer with the bitmap, draws the family name in white at the qb_px_9 size
     * and the entry-count text in black at the qb_px_8 size. Any exception yields null, so callers
     * must handle a missing entity.
     */
    public static final SVGADynamicEntity buildDynamicEntity(CommingFamilyAnimEnterLayout commingFamilyAnimEnterLayout, RoomFamilyAnimMessageData roomFamilyAnimMessageData, Bitmap bitmap) {
        SVGADynamicEntity builder;
        try {
            builder = new SVGADynamicEntity();

            builder.setDynamicImage(bitmap, commingFamilyAnimEnterLayout.getFamilyAvatarKey());

            TextPaint paint1 = new TextPaint();
            paint1.setTextSize(DimenUtil.getDimension(R.dimen.qb_px_9));
            paint1.setColor(Color.WHITE);
            builder.setDynamicText(roomFamilyAnimMessageData.getFamilyName(), paint1, commingFamilyAnimEnterLayout.getFamilyNameKey());

            TextPaint paint2 = new TextPaint();
            paint2.setTextSize(DimenUtil.getDimension(R.dimen.qb_px_8));
            paint2.setColor(Color.BLACK);
            builder.setDynamicText(roomFamilyAnimMessageData.getEnterCountText(), paint2, commingFamilyAnimEnterLayout.getFamilyEnterCountKey());

        } catch (Exception e) {
            builder = null;
        }

        return builder;
    }

    private void setPlayVolume(float volume) {

        if (null == videoPlayer) {
            return;
        }

        videoPlayer.setVolume(volume);
    }
}
