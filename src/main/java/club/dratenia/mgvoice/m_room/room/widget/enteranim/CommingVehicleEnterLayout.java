/*
 * Plays a vehicle entrance animation in a room: an alpha-video view shows the main clip while a
 * top container hosts an SVGA banner built for the entering user. Playback callbacks drive the
 * flow: when the video starts, a VehicleBannerTask is launched on the main coroutine scope, and
 * completion or error hides the video and calls notifyFinished. The alphaShowing and svgaShowing
 * flags are shared state, and the GiftAnimListener is told the animation is done only when both
 * are false. System volume changes feed the player's volume unless muted, and the host lifecycle's
 * destroy event tears everything down.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import app.chat.view.UiUtilsKt;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import animconfig.EnterAnimConfig;

import club.dratenia.lib_ui.widget.alphavideo.AlphaVideoPlayerView;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.model.StoreGoodsPreview;

import com.google.android.exoplayer2.ExoPlaybackException;
import kotlinx.coroutines.CoroutineScopeKt;
import com.opensource.svgaplayer.SVGAImageView;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.CoroutineContext;

import crashcore.BackgroundWorker;
import crashcore.CrashController;
import crashcore.NonFatalReportTask;
import crashcore.RunnableCallable;

import crashreport.CrashReporter;

import helpers.LifecycleHelper;
import helpers.VolumeChangeObserver;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.android.exoplayer2.SimpleExoPlayer;

import nullcheck.NullChecks;

import paramcheck.ParamChecks;

import club.dratenia.mgvoice.R;

import app.common.resource.ResourceHelper;

import com.opensource.svgaplayer.SVGADynamicEntity;

import vehicleanim.GiftAnimListener;
import vehicleanim.VehicleBannerTask;
import vehicleanim.VehicleTextDrawer;

import viewext.ViewExt;

import java.util.Objects;

public final class CommingVehicleEnterLayout extends FrameLayout implements CoroutineScope,
        VolumeChangeObserver.Listener, View.OnClickListener, DefaultLifecycleObserver, AlphaVideoPlayerView.PlaybackListener {

    public AlphaVideoPlayerView alphaVideoPlayerView;

    public SVGAImageView svgaImageView;

    /**
     * True while the alpha video is on screen; notifyFinished and onDestroy clear it, and the
     * finish callback waits until both this and svgaShowing are false.
     */
    public boolean alphaShowing;

    /**
     * True while the SVGA banner is shown; releaseSvgaView clears it, which can let the finish
     * callback fire.
     */
    public boolean svgaShowing;

    public FrameLayout giftTopBannerContainer;
    public RelativeLayout giftContentContainer;

    /**
     * When true, updateVolume forces volume 0 and onVolumeChanged stops following the system
     * volume; set it through setVolume so the level is reapplied at once.
     */
    public boolean muted;

    /**
     * Entering user; onVideoStart does nothing while this is null.
     */
    public User user;

    /**
     * Player whose volume the helpers adjust; each volume change does nothing while it is null,
     * and completion and destroy release it and set it back to null.
     */
    public SimpleExoPlayer videoPlayer;

    public GiftAnimListener listener;

    /**
     * Main-thread scope backing getCoroutineContext, so coroutines launched on this view run on
     * the main dispatcher.
     */
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    /**
     * The lazy holders use LazyThreadSafetyMode.NONE, so they must be read from one thread only.
     * Field initializers run after the FrameLayout constructor, so getContext() below already
     * returns the constructor's context.
     */
    public final Lazy enterAnimConfigLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, CommingVehicleEnterLayout$EnterAnimConfigFactory.INSTANCE);
    public final Lazy volumeObserverLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new CommingVehicleEnterLayout$VolumeObserverFactory(getContext()));
    public final Lazy audioManagerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new CommingVehicleEnterLayout$AudioManagerProvider(getContext()));

    /**
     * Passed as defStyleAttr by the two-argument constructor, so no default style attribute is
     * applied.
     */
    public static final int DEFAULT_FLAG = 0;

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    private final EnterAnimConfig getEnterAnimConfig() {
        return (EnterAnimConfig) this.enterAnimConfigLazy.getValue();
    }

    /**
     * SVGA image key for the avatar: "user" in right-to-left locales, "user_2" otherwise.
     */
    private final String getAvatarKey() {
        return UiUtilsKt.isRtlLocale(this) ? "user" : "user_2";
    }

    /**
     * Always returns "text_2", whatever the locale.
     */
    private final String getTextKey() {
        UiUtilsKt.isRtlLocale(this);
        return "text_2";
    }

    private final VolumeChangeObserver getMVolumeChangeObserver() {
        return (VolumeChangeObserver) this.volumeObserverLazy.getValue();
    }

    private final AudioManager getAudioManager() {
        return (AudioManager) this.audioManagerLazy.getValue();
    }

    private final Paint.Align getAlign() {
        return Paint.Align.LEFT;
    }

    private final void setPlayVolume(float volume) {
        if (this.videoPlayer != null) {
            SimpleExoPlayer player = this.videoPlayer;
            if (player != null) {
                player.setVolume(volume);
            }
        }
    }

    /**
     * Scales the player volume to the system music stream (stream type 3) as a fraction of that
     * stream's maximum. Nothing changes when muted, when no AudioManager is available, or when
     * there is no player.
     */
    @Override
    public final void onVolumeChanged(int currentVolume) {
        AudioManager audioManager = getAudioManager();
        Integer maxVolume = audioManager != null ? Integer.valueOf(audioManager.getStreamMaxVolume(3)) : null;
        if (maxVolume != null) {
            maxVolume = Integer.valueOf(maxVolume);
            if (maxVolume != null && !this.muted) {
                // The float cast keeps the fraction: a level of 7 out of 15 gives about 0.467
                // instead of 0.
                float volume = (float) currentVolume / maxVolume.intValue();
                this.setPlayVolume(volume);
                return;
            }
        }

    }

    /**
     * With a user set, this launches VehicleBannerTask on this view's scope to build the SVGA
     * banner, or falls back to releaseAndNotify when there is no context. It then reapplies the
     * mute state to the player. Without a user nothing is started.
     */
    @Override
    public final void onVideoStart(AlphaVideoPlayerView view) {
        NullChecks.checkParameter(view, "view");
        User user = this.user;
        if (user != null) {
            Context context = this.getContext();
            if (context != null) {
                BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VehicleBannerTask(this, context, user, null));
            } else {
                this.releaseAndNotify();
            }
            this.updateVolume(this.muted);
        }
    }

    /**
     * Sets the player volume to 0 when muted and to the full 1.0 otherwise, whatever the current
     * system level.
     */
    public final void updateVolume(boolean muted) {
        AudioManager audioManager = getAudioManager();
        int currentVolume = audioManager != null ? audioManager.getStreamVolume(3) : 0;
        if (muted) {
            this.setPlayVolume(0.0F);
        } else {
            this.setPlayVolume(1.0F);
        }

    }

    /**
     * Pauses and hides the video view and releases the player; exceptions are swallowed so that
     * notifyFinished always runs and the listener is still told.
     */
    @Override
    public final void onVideoCompleted(AlphaVideoPlayerView view) {
        NullChecks.checkParameter(view, "view");
        try {
            if (this.alphaVideoPlayerView != null) {
                AlphaVideoPlayerView player = this.alphaVideoPlayerView;
                if (player != null) {
                    player.onPause();
                }

                player = this.alphaVideoPlayerView;
                if (player != null) {
                    AlphaVideoPlayerView t = UiUtilsKt.setGone(player);
                }
            }

            if (this.videoPlayer != null) {
                SimpleExoPlayer player = this.videoPlayer;
                if (player != null) {
                    player.release();
                }

                this.videoPlayer = null;
            }
        } catch (Exception ignored) {
        }

        this.notifyFinished();
    }

    @Override
    public final void onVideoError(AlphaVideoPlayerView view, ExoPlaybackException error) {
        // The error is reported only when one is given; after that the view is hidden and the same
        // finish flow runs as on completion.
        NullChecks.checkParameter(view, "view");
        if (error != null) {
            // Records the playback error as a non-fatal crash report on the reporter's worker.
            CrashController controller = CrashReporter.getInstance().core.controller;
            Thread thread = Thread.currentThread();
            Objects.requireNonNull(controller);
            long currentTimeMillis = System.currentTimeMillis();
            BackgroundWorker worker = controller.backgroundWorker;
            NonFatalReportTask task = new NonFatalReportTask(controller, currentTimeMillis, error, thread);
            Objects.requireNonNull(worker);
            worker.submit(new RunnableCallable(task));
        }

        AlphaVideoPlayerView player = this.alphaVideoPlayerView;
        if (player != null) {
            AlphaVideoPlayerView t = UiUtilsKt.setGone(player);
        }

        this.notifyFinished();
    }

    /**
     * Marks the video as finished and hides the content container. The listener gets the fixed
     * completion message only if the SVGA banner is no longer showing; otherwise releaseAndNotify
     * can send it once the banner is released.
     */
    public final void notifyFinished() {
        this.alphaShowing = false;
        RelativeLayout gift_content_container = this.giftContentContainer;
        if (gift_content_container != null) {
            RelativeLayout t = UiUtilsKt.setGone(gift_content_container);
        }

        if (!this.alphaShowing && !this.svgaShowing) {
            GiftAnimListener animListener = listener;
            if (animListener != null) {
                // The trailing 2 and null belong to the Kotlin default-argument call: the mask 2
                // tells the callee to use the default for its second parameter.
                GiftAnimListener.DefaultImpls.onGiftAnimationCallback$default(animListener, "\u5ea7\u9a7e\u52a0\u8f7d\u5b8c\u6bd5", null, 2, null);
            }
        }

    }

    /**
     * Clears svgaShowing and resets the banner container: its click listener is removed, it is
     * hidden, made non-clickable and emptied, then the SVGA animation is stopped with clearing and
     * the reference dropped. Every step checks for null, so this may run when nothing is shown.
     */
    public final void releaseSvgaView() {
        this.svgaShowing = false;
        View container = this.giftTopBannerContainer;
        if (container != null) {
            container.setOnClickListener(null);
        }

        FrameLayout frame = this.giftTopBannerContainer;
        if (frame != null) {
            FrameLayout t = UiUtilsKt.setGone(frame);
        }

        container = this.giftTopBannerContainer;
        if (container != null) {
            container.setClickable(false);
        }

        ViewGroup group = this.giftTopBannerContainer;
        if (group != null) {
            group.removeAllViews();
        }

        SVGAImageView svgaView = this.svgaImageView;
        if (svgaView != null) {
            svgaView.stopAnimation(true);
        }

        this.svgaImageView = null;
    }

    /**
     * Releases the banner first, so svgaShowing is false, then notifies the listener unless the
     * alpha video is still marked as showing.
     */
    public final void releaseAndNotify() {
        this.releaseSvgaView();
        if (!this.alphaShowing && !this.svgaShowing) {
            GiftAnimListener animListener = listener;
            if (animListener != null) {
                GiftAnimListener.DefaultImpls.onGiftAnimationCallback$default(animListener, "\u5ea7\u9a7e\u52a0\u8f7d\u5b8c\u6bd5", null, 2, null);
            }
        }

    }

    /**
     * Stores the mute flag and applies it to the player right away.
     */
    public final void setVolume(boolean muted) {
        this.muted = muted;
        this.updateVolume(this.muted);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    /**
     * When the host is destroyed, this stops and hides the video, releases the player while
     * ignoring errors, and resets the flags and mute state. It also releases the banner and
     * unregisters the volume observer that the constructor registered.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        AlphaVideoPlayerView player = this.alphaVideoPlayerView;
        if (player != null) {
            player.onPause();
        }

        player = this.alphaVideoPlayerView;
        if (player != null) {
            AlphaVideoPlayerView t = UiUtilsKt.setGone(player);
        }

        if (this.videoPlayer != null) {
            try {
                SimpleExoPlayer player1 = this.videoPlayer;
                if (player1 != null) {
                    player1.release();
                }

                this.videoPlayer = null;
            } catch (Exception ignored) {
            }
        }

        this.alphaShowing = false;
        this.releaseSvgaView();
        this.muted = false;
        this.getMVolumeChangeObserver().unregister();
        ViewExt.release(this);
    }

    @Override
    public final void onClick(View view) {
    }

    /**
     * Static bridge that lets code outside this class read the private, lazily built config.
     */
    public static final EnterAnimConfig access$getEnterAnimConfig(CommingVehicleEnterLayout layout) {
        return layout.getEnterAnimConfig();
    }

    /**
     * Builds the dynamic SVGA content for a user: the avatar bitmap goes under the locale's avatar
     * key and a VehicleTextDrawer under the text key. Returns null if anything outside the colour
     * lookup throws.
     */
    public static final SVGADynamicEntity createVehicleImage(CommingVehicleEnterLayout layout, User user, Bitmap bitmap) {
        Objects.requireNonNull(layout);
        SVGADynamicEntity svgaDynamicEntity;
        try {
            SVGADynamicEntity entity = svgaDynamicEntity = new SVGADynamicEntity();
            svgaDynamicEntity.setDynamicImage(bitmap, layout.getAvatarKey());
            TextPaint paint = new TextPaint();
            paint.setTextAlign(layout.getAlign());
            // Default text style: 30px, left aligned, white.
            paint.setTextSize(30F);
            int colorRes = ResourceHelper.getColor(R.color.white);
            paint.setColor(colorRes);
            // The vehicle preview's text colour overrides white when present. A bad value such as
            // "abc" makes Color.parseColor throw, and the exception is swallowed here, so the text
            // stays white instead of the whole entity becoming null.
            try {
                StoreGoodsDetail vehicle = user.vehicle;
                if (vehicle != null) {
                    StoreGoodsPreview previewPic = vehicle.getPreviewPic();
                    if (previewPic != null) {
                        String textcolor = previewPic.getTextcolor();
                        if (textcolor != null) {
                            paint.setColor(Color.parseColor(textcolor));
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            VehicleTextDrawer factory = new VehicleTextDrawer(paint, layout, user);
            String textKey = layout.getTextKey();
            NullChecks.checkParameter(textKey, "forKey");
            entity.setDynamicDrawer(factory, textKey);
        } catch (Exception e) {
            svgaDynamicEntity = (SVGADynamicEntity) null;
        }

        return svgaDynamicEntity;
    }

    /**
     * Inflates the layout into this view, keeps the two containers and registers for volume
     * changes with this view as the listener.
     */
    public CommingVehicleEnterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ParamChecks.checkNotNull(context, "context");
        LayoutInflater.from(context).inflate(R.layout.layout_enter_vehicle_alpha_video_layout,
                (ViewGroup) this, true);
        ViewGroup rootView = (ViewGroup) findViewById(R.id.root_view);
        this.giftTopBannerContainer = (FrameLayout) findViewById(R.id.gift_top_banner_svga_container);
        this.giftContentContainer = (RelativeLayout) findViewById(R.id.gift_content_alpha_video_container);
        VolumeChangeObserver volumeObserver = this.getMVolumeChangeObserver();
        volumeObserver.listener = this;
        volumeObserver.register();
        // This view is tied to a lifecycle only when the context itself is a LifecycleOwner;
        // otherwise no lifecycle callbacks, including onDestroy, reach it.
        LifecycleOwner lifecycleOwner = null;
        if (context instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) context;
        }

        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            NullChecks.checkExpression(lifecycle, "lifecycle");
            LifecycleHelper.observe(lifecycle, this);
        }

    }

    /**
     * Inflation constructor for use from XML; it delegates with DEFAULT_FLAG.
     */
    public CommingVehicleEnterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_FLAG);
        NullChecks.checkParameter(context, "context");
    }
}
