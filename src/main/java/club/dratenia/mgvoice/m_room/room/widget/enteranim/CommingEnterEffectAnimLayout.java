/*
 * Plays a purchased entrance effect as an SVGA animation when a user joins. playEnterAnim first
 * checks that the user has an entrance item and that the store resolves a URL for it; if either is
 * missing it reports the end to the listener at once. Otherwise it loads the user's avatar through
 * EnterAnimConfig, and only in that callback does it reset the SVGA view, attach an
 * EnterEffectSvgaCallback carrying this layout, the item, the avatar bitmap and the user, and
 * start loading the URL.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView;

import config.EnterAnimConfig;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import club.dratenia.mgvoice.R;

import roomanim.AnimPlayListener;
import roomanim.EnterEffectSvgaCallback;

import app.chat.view.UiUtilsKt;

public final class CommingEnterEffectAnimLayout extends FrameLayout {

    /**
     * The config is created on first use by the factory; LazyThreadSafetyMode.NONE gives no
     * locking, so it should only be touched from one thread, normally the UI thread.
     */
    public final Lazy enterAnimConfigLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, EffectEnterAnimConfigFactory.INSTANCE);

    public CommonSVGAView svgaView;
    public AnimPlayListener logger;

    private EnterAnimConfig getEnterAnimConfig() {
        return (EnterAnimConfig) enterAnimConfigLazy.getValue();
    }

    /**
     * Static accessor that lets code outside this class reach the private config getter.
     */
    public static final EnterAnimConfig access$getEnterAnimConfig(CommingEnterEffectAnimLayout layout) {
        return layout.getEnterAnimConfig();
    }

    public CommingEnterEffectAnimLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommingEnterEffectAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_enter_effect_user_come_in_animation_layout, this, true);

        View findViewById = findViewById(R.id.svga_enter_effect_anim);
        svgaView = (CommonSVGAView) findViewById;

        // The SVGA view is mirrored horizontally (scaleX -1) when the locale is not right-to-left
        // and left as drawn when it is.
        boolean isRight = UiUtilsKt.isRtlLocale(this);
        if (!isRight) {
            svgaView.setScaleY(1f);
            svgaView.setScaleX(-1f);
            svgaView.requestLayout();
        }
    }

    /**
     * 播放进场特效动画
     */
    public final void playEnterAnim(final User user) {
        StoreGoodsDetail storeGoodsDetail = user.enterAnim;
        // Both early exits still call onAnimEnd, so a queue driven by the listener moves on even
        // when nothing plays.
        if (null == storeGoodsDetail) {
            AnimPlayListener logger = this.logger;
            if (null != logger) {
                logger.onAnimEnd();
            }
            return;
        }
        final String effectUrl = StoreCenterManager.getEnterAnimUrl(storeGoodsDetail);
        if (null == effectUrl) {
            AnimPlayListener logger = this.logger;
            if (null != logger) {
                logger.onAnimEnd();
            }
            return;
        }
        // Playback is deferred until the avatar bitmap arrives, because the SVGA callback needs
        // the bitmap for its dynamic content.
        getEnterAnimConfig().loadAvatar(user.getAvatar(), (Function1) new Function1() {
            @Override
            public Object invoke(Object o) {
                Bitmap bitmap = (Bitmap) o;

                AnimPlayListener logger = CommingEnterEffectAnimLayout.this.logger;
                if (null != logger) {
                    logger.onLog("[购买的入场动画]start loadEnterEffectAnim");
                }

                // Stopping first keeps an animation from an earlier arrival from running on while
                // the new one loads into the same view.
                svgaView.stopPlay();

                UiUtilsKt.showView(svgaView);

                // The callback is set before load is called, so it is in place when loading
                // finishes.
                svgaView.loadCallback = new EnterEffectSvgaCallback(CommingEnterEffectAnimLayout.this, storeGoodsDetail, bitmap, user);

                CommonSVGAView.load$default(svgaView, effectUrl, 0, false, 6, null);
                return Unit.INSTANCE;
            }
        });
    }

}
