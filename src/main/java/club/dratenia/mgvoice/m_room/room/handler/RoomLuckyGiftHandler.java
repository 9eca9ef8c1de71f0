/*
 * Queues lucky-gift animations for one room and plays them one at a time on a return-coins view.
 * Beans wait in a sorted set. playNext removes the first bean and dispatchGift sends it either to
 * the avatar-based return-coins animation or to the Lottie path in playGiftAnim. The view's
 * completion listener, installed in the constructor, either plays a follow-up bean or hides the
 * view, clears playing and continues with the queue. enqueueGiftSession collapses a non-empty
 * queue into a single ending-rain item. onDestroy releases the view's sound pool and resets all
 * queue and session state.
 */
package club.dratenia.mgvoice.m_room.room.handler;

import android.content.Context;
import android.media.SoundPool;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import appbase.AppGlobals;

import app.anim.AnimDownloadCache;
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftAnimBean;
import club.dratenia.mgvoice.m_room.gift.lucky.LuckyGiftReturnCoinsView;
import club.dratenia.mgvoice.m_room.model.RoomAggregationInfo;

import com.airbnb.lottie.LottieAnimationView;

import app.image.DpConverter;

import imageloader.ImageLoader;

import java.util.Objects;
import java.util.TreeSet;

import kotlin.text.StringsKt;

import luckygift.AvatarLoadedObserver;
import luckygift.LottieLoadedCallback;

import room.presenter.RoomAggregationPresenter;

import roomcontext.RoomContext;
import roomcontext.RoomView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import tasks.TaskHandle;

import app.chat.view.UiUtilsKt;

import io.reactivex.schedulers.Schedulers;

public final class RoomLuckyGiftHandler implements DefaultLifecycleObserver {
    public final LuckyGiftReturnCoinsView returnCoinsView;
    public final RoomContext roomContext;

    /**
     * Set to true when dispatchGift or playGiftAnim starts showing an item. It is cleared by the
     * completion listener and by onDestroy.
     */
    public boolean playing;

    /**
     * Ordered by the beans' natural ordering, so beans that compare as equal are kept only once,
     * and pollFirst always takes the smallest.
     */
    public final TreeSet<LuckyGiftAnimBean> animQueue;

    /**
     * Cancelled through cancelIfActive in onDestroy.
     */
    public TaskHandle animDisposable;
    /**
     * Read by hasActiveSession. It is cleared only when an animation finishes with the queue
     * empty, or on destroy.
     */
    public GiftSession currentSession;
    /**
     * Cancelled at the start of every enqueueGiftSession call.
     */
    public TaskHandle queueDisposable;

    /**
     * A value pair of receiver uid and gift id; equals and hashCode both cover the two fields.
     */
    public static final class GiftSession {
        public final long giftId;
        public final String toUid;

        public GiftSession(String toUid, long giftId) {
            this.toUid = toUid;
            this.giftId = giftId;
        }

        @Override
        public final String toString() {
            return new StringBuilder("GiftSession(toUid=").append(this.toUid).append(", giftId=").append(this.giftId).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GiftSession)) {
                return false;
            }
            GiftSession giftSession = (GiftSession) obj;
            if (!Objects.equals(this.toUid, giftSession.toUid)) {
                return false;
            }
            return this.giftId == giftSession.giftId;
        }

        @Override
        public final int hashCode() {
            // Combines the values as 31 times the uid hash plus the gift id's high and low halves
            // XORed, the same folding Long.hashCode uses; for example, gift id 5 folds to 5.
            int hashCode = this.toUid.hashCode() * 31;
            long id = this.giftId;
            return hashCode + ((int) (id ^ (id >>> 32)));
        }
    }

    public RoomLuckyGiftHandler(RoomContext roomContext, LuckyGiftReturnCoinsView luckyGiftReturnCoinsView) {
        this.roomContext = roomContext;
        this.returnCoinsView = luckyGiftReturnCoinsView;
        this.animQueue = new TreeSet<>();
        // With a null view no listener exists, so no completion ever advances the queue.
        if (luckyGiftReturnCoinsView != null) {
            luckyGiftReturnCoinsView.onAnimCompletedListener = new LuckyGiftReturnCoinsView.OnAnimCompletedListener() {
                @Override
                public final void onAnimCompleted(LuckyGiftAnimBean luckyGiftAnimBean) {
                    // A non-null bean is a follow-up handed back by the view and goes straight to
                    // the Lottie path.
                    if (luckyGiftAnimBean != null) {
                        RoomLuckyGiftHandler.this.playGiftAnim(luckyGiftAnimBean);
                        return;
                    }
                    UiUtilsKt.setGone(RoomLuckyGiftHandler.this.returnCoinsView);
                    RoomLuckyGiftHandler.this.playing = false;
                    // The session survives while items are still queued and is dropped only after
                    // the last one finishes.
                    if (RoomLuckyGiftHandler.this.animQueue.isEmpty()) {
                        RoomLuckyGiftHandler.this.currentSession = null;
                    }
                    RoomLuckyGiftHandler.this.playNext();
                }
            };
        }
    }

    /**
     * Reads openTime from the room's return-coins config and multiplies it by 1000 in long
     * arithmetic; for example, 6 gives 6000. Any null link in the chain falls back to 4, giving
     * 4000.
     */
    public static final long getReturnCoinsDelay(RoomLuckyGiftHandler handler) {
        RoomView roomView = handler.roomContext.roomView;
        RoomAggregationInfo info;
        RoomAggregationInfo.LuckyGiftConfig returnCoinsConfig;
        int openTime;
        if (roomView != null && (info = roomView.getAggregationInfo()) != null
                && (returnCoinsConfig = info.returnCoinsConfig) != null) {
            openTime = returnCoinsConfig.openTime;
        } else {
            // Fallback open time when the room has no return-coins config
            openTime = 4;
        }
        return openTime * 1000L;
    }

    /**
     * With an empty queue nothing is added; the session argument is only used to build the ending
     * item. currentSession is not changed here.
     */
    public final void enqueueGiftSession(GiftSession session) {
        UiUtilsKt.cancelIfActive(this.queueDisposable);
        if (!this.animQueue.isEmpty()) {
            this.animQueue.clear();
            // Pending animations are replaced by a single closing coin-rain animation
            String defaultEnUrl = "https://cdn.example/static/WNJ7P7YJE7WB5D7Y.svga";
            String defaultArUrl = "https://cdn.example/static/UY6HSG6LUBYR8J9I.svga";
            GiftMessageBean.LuckyGift endingGift = new GiftMessageBean.LuckyGift();
            // Because isEndingRain is set, dispatchGift sends this item to playGiftAnim even
            // though its multiple passes the 100 threshold.
            endingGift.multiple = Integer.MAX_VALUE;
            endingGift.isEndingRain = true;

            GiftMessageBean.MultiUrl multiUrl = new GiftMessageBean.MultiUrl();
            RoomView roomView = this.roomContext.roomView;
            RoomAggregationInfo info;
            RoomAggregationInfo.LuckyGiftConfig returnCoinsConfig;
            GiftMessageBean.MultiUrl configUrl;
            String en;
            // Each URL field falls back to its constant when any link from roomView through
            // aggregation info, return-coins config and multiUrl to that language field is null.
            if (roomView == null || (info = roomView.getAggregationInfo()) == null
                    || (returnCoinsConfig = info.returnCoinsConfig) == null
                    || (configUrl = returnCoinsConfig.multiUrl) == null || (en = configUrl.en) == null) {
                en = defaultEnUrl;
            }
            multiUrl.en = en;
            RoomView roomView2 = this.roomContext.roomView;
            RoomAggregationInfo info2;
            RoomAggregationInfo.LuckyGiftConfig returnCoinsConfig2;
            GiftMessageBean.MultiUrl configUrl2;
            String ar;
            if (roomView2 == null || (info2 = roomView2.getAggregationInfo()) == null
                    || (returnCoinsConfig2 = info2.returnCoinsConfig) == null
                    || (configUrl2 = returnCoinsConfig2.multiUrl) == null || (ar = configUrl2.ar) == null) {
                ar = defaultArUrl;
            }
            multiUrl.ar = ar;
            endingGift.multiUrl = multiUrl;

            // Built from the same config fields as multiUrl, and getUrl's choice between en and ar
            // becomes the ending item's lottie_url.
            GiftMessageBean.MultiUrl lottieUrl = new GiftMessageBean.MultiUrl();
            RoomView roomView3 = this.roomContext.roomView;
            RoomAggregationInfo info3;
            RoomAggregationInfo.LuckyGiftConfig returnCoinsConfig3;
            GiftMessageBean.MultiUrl configUrl3;
            String lottieEn;
            if (roomView3 == null || (info3 = roomView3.getAggregationInfo()) == null
                    || (returnCoinsConfig3 = info3.returnCoinsConfig) == null
                    || (configUrl3 = returnCoinsConfig3.multiUrl) == null || (lottieEn = configUrl3.en) == null) {
                lottieEn = defaultEnUrl;
            }
            lottieUrl.en = lottieEn;
            RoomView roomView4 = this.roomContext.roomView;
            RoomAggregationInfo info4;
            RoomAggregationInfo.LuckyGiftConfig returnCoinsConfig4;
            GiftMessageBean.MultiUrl configUrl4;
            String lottieAr;
            if (roomView4 == null || (info4 = roomView4.getAggregationInfo()) == null
                    || (returnCoinsConfig4 = info4.returnCoinsConfig) == null
                    || (configUrl4 = returnCoinsConfig4.multiUrl) == null || (lottieAr = configUrl4.ar) == null) {
                lottieAr = defaultArUrl;
            }
            lottieUrl.ar = lottieAr;
            endingGift.lottie_url = lottieUrl.getUrl();

            this.animQueue.add(new LuckyGiftAnimBean(session.toUid, session.giftId, endingGift, "svga", 0L, 16, null));
        }
    }

    /**
     * Routing example: multiple 99 goes to playGiftAnim. Multiple 100 that is not an ending rain
     * shows the return-coins animation.
     */
    public final void dispatchGift(LuckyGiftAnimBean luckyGiftAnimBean) {
        // Large multiples show the return-coins animation with the current user's avatar
        if (luckyGiftAnimBean.getLuckyGift().multiple >= 100 && !luckyGiftAnimBean.getLuckyGift().isEndingRain) {
            this.playing = true;
            UiUtilsKt.showView(this.returnCoinsView);
            LuckyGiftReturnCoinsView luckyGiftReturnCoinsView = this.returnCoinsView;
            if (luckyGiftReturnCoinsView != null) {
                luckyGiftReturnCoinsView.animType = 2;
                luckyGiftReturnCoinsView.animBean = luckyGiftAnimBean;
                int multiple = luckyGiftAnimBean.getLuckyGift().multiple;
                double coin = luckyGiftAnimBean.getLuckyGift().coin;
                User user = UserCenterManager.getUser();
                if (user != null) {
                    String avatar = user.getAvatar();
                    if (avatar != null) {
                        Context appContext = AppGlobals.appContext;
                        // The avatar is decoded off the main thread and handed on the main thread
                        // to an observer that receives the view, multiple and coin.
                        ImageLoader.Companion.loadBitmap(appContext, avatar, DpConverter.dp2px(36), 1, -1, 96)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AvatarLoadedObserver(luckyGiftReturnCoinsView, multiple, coin));
                        return;
                    }
                }
                // Without an avatar the view is told to finish this item so the queue moves on.
                luckyGiftReturnCoinsView.finishAnim();
            }
        } else {
            playGiftAnim(luckyGiftAnimBean);
        }
    }

    /**
     * Returns to the queue without playing when lottie_url is blank, when no cached file exists
     * for the bean's anim URL, or when the room context has no host.
     */
    public final void playGiftAnim(LuckyGiftAnimBean luckyGiftAnimBean) {
        int multiple = luckyGiftAnimBean.getLuckyGift().multiple;
        String url = luckyGiftAnimBean.getLuckyGift().lottie_url;
        if (StringsKt.isBlank(url)) {
            playNext();
            return;
        }
        AnimDownloadCache animResourceCacheUtils = AnimDownloadCache.INSTANCE;
        // This cache check uses the bean's anim URL, while the later check inside the view branch
        // uses lottie_url.
        String cachedPath = animResourceCacheUtils.getCachedPath(luckyGiftAnimBean.getAnimUrl(), true);
        if (cachedPath == null || StringsKt.isBlank(cachedPath)) {
            playNext();
        } else if (this.roomContext.getHost() == null) {
            playNext();
        } else {
            RoomView roomView = this.roomContext.roomView;
            RoomAggregationPresenter roomConfig;
            boolean optimize;
            // The room config's optimize flag defaults to false and is passed on to the Lottie
            // callback.
            if (roomView != null && (roomConfig = roomView.getRoomConfig()) != null) {
                optimize = roomConfig.optimize;
            } else {
                optimize = false;
            }
            this.playing = true;
            UiUtilsKt.showView(this.returnCoinsView);
            LuckyGiftReturnCoinsView luckyGiftReturnCoinsView = this.returnCoinsView;
            if (luckyGiftReturnCoinsView != null) {
                luckyGiftReturnCoinsView.animType = 1;
                if (animResourceCacheUtils.getCachedPath(url, true) == null) {
                    // Once playing is set, a missing lottie file ends the item through finishAnim,
                    // so the completion listener resets state and advances the queue.
                    luckyGiftReturnCoinsView.finishAnim();
                    return;
                }
                LottieAnimationView lottieAnimationView = luckyGiftReturnCoinsView.lottieView;
                if (lottieAnimationView != null) {
                    lottieAnimationView = UiUtilsKt.showView(lottieAnimationView);
                }
                LottieAnimationView repeatView = luckyGiftReturnCoinsView.lottieView;
                if (repeatView != null) {
                    // A repeat count of 0 plays the Lottie animation once.
                    repeatView.setRepeatCount(0);
                }
                Context context = luckyGiftReturnCoinsView.getContext();
                animResourceCacheUtils.loadLottie(url, context, new LottieLoadedCallback(luckyGiftReturnCoinsView, optimize, url, multiple));
            }
        }
    }

    public final void playNext() {
        // Removes the smallest bean; an empty queue does nothing and leaves playing unchanged.
        LuckyGiftAnimBean bean = this.animQueue.pollFirst();
        if (bean != null) {
            dispatchGift(bean);
        }
    }

    /**
     * True only when the gift id is positive and the uid is non-blank; for example, ("u1", 0) and
     * ("", 7) both return false.
     */
    public final boolean hasActiveSession() {
        GiftSession giftSession = this.currentSession;
        long giftId = giftSession != null ? giftSession.giftId : 0L;
        if (giftId > 0L) {
            String toUid = giftSession != null ? giftSession.toUid : null;
            if (toUid != null && !StringsKt.isBlank(toUid)) {
                return true;
            }
        }
        return false;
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

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Detaches the views and the completion listener from the return-coins view, so a late
        // completion no longer calls back into this handler.
        LuckyGiftReturnCoinsView luckyGiftReturnCoinsView = this.returnCoinsView;
        if (luckyGiftReturnCoinsView != null) {
            luckyGiftReturnCoinsView.svgaView = null;
            luckyGiftReturnCoinsView.lottieView = null;
            luckyGiftReturnCoinsView.onAnimCompletedListener = null;
            // A stream id of 0 means no sound is playing, so stop is skipped.
            if (luckyGiftReturnCoinsView.soundStreamId != 0) {
                SoundPool soundPool = luckyGiftReturnCoinsView.soundPool;
                if (soundPool != null) {
                    soundPool.stop(luckyGiftReturnCoinsView.soundStreamId);
                }
            }
            if (luckyGiftReturnCoinsView.soundPool != null) {
                SoundPool soundPool2 = luckyGiftReturnCoinsView.soundPool;
                if (soundPool2 != null) {
                    // The load listener is removed before release so no load callback can reach
                    // the released pool.
                    soundPool2.setOnLoadCompleteListener((SoundPool.OnLoadCompleteListener) null);
                }
                SoundPool soundPool3 = luckyGiftReturnCoinsView.soundPool;
                if (soundPool3 != null) {
                    soundPool3.release();
                }
                luckyGiftReturnCoinsView.soundPool = null;
            }
            luckyGiftReturnCoinsView.soundLoaded = false;
            luckyGiftReturnCoinsView.soundPlaying = false;
            luckyGiftReturnCoinsView.soundStreamId = 0;
        }
        // The in-memory state is reset only after the view's resources are released.
        UiUtilsKt.cancelIfActive(this.animDisposable);
        this.playing = false;
        this.currentSession = null;
        this.animQueue.clear();
    }
}
