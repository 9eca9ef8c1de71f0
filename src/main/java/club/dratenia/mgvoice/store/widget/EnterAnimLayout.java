/*
 * Plays a user-entry banner animation. With a store item that has a preview picture,
 * playEnterAnimation resets the views and starts an asynchronous avatar load whose callback gets
 * this layout and the item. Otherwise it shows the formatted user name and slides
 * userComeContainer with an AnimatorSet built by GiftEffectFactory. resetViews runs first on both
 * paths. It stops and hides the SVGA view, cancels any running animator and puts the container
 * back at translation zero.
 */
package club.dratenia.mgvoice.store.widget;

import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.view.UiUtilsKt;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.model.StoreGoodsDetail;
import club.dratenia.mgvoice.core.widget.svga.CommonSVGAView;

import gift.effect.GiftEffectFactory;

import anim.EnterAnimBitmapCallback;
import store.anim.EnterAnimListener;

public class EnterAnimLayout extends RelativeLayout {

    public final View userComeContainer;
    public final View giftInfoView;
    public final TextView descView;
    public final CommonSVGAView svgaView;
    /**
     * Set only on the name-only path and null before that, which is why resetViews checks it.
     */
    public AnimatorSet enterAnimator;

    public final GiftEffectFactory svgaHelper = new GiftEffectFactory();

    /**
     * Starts true and goes false when a name animation starts. It is set true again just before a
     * cancel, so any callback fired by that cancel sees true.
     */
    public boolean resetPending = true;

    public EnterAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(getContext(), R.layout.user_enter_animation_layout, this);
        userComeContainer = findViewById(R.id.user_come_container_id);
        giftInfoView = findViewById(R.id.store_gift_info);
        descView = (TextView) findViewById(R.id.tv_user_come_desc);
        svgaView = (CommonSVGAView) findViewById(R.id.store_enter_svga_enter);
        giftInfoView.setVisibility(View.INVISIBLE);
        svgaView.setVisibility(View.INVISIBLE);
        if (!UiUtilsKt.isRtlLocale(this)) {
            svgaView.setScaleY(1f);
            // Outside right-to-left locales the SVGA view is mirrored horizontally with scaleX -1;
            // in RTL it keeps its normal orientation.
            svgaView.setScaleX(-1f);
            svgaView.requestLayout();
        }
    }

    public final void playEnterAnimation(final User userInfo, StoreGoodsDetail storeGoodsDetail) {
        if (userInfo == null) {
            return;
        }

        if (storeGoodsDetail != null && !TextUtils.isEmpty(storeGoodsDetail.getPreviewPicUrl())) {
            resetViews();
            svgaHelper.loadAvatar(userInfo.getAvatar(), new EnterAnimBitmapCallback(this, storeGoodsDetail));
            return;
        }

        final String name = userInfo.name;
        resetViews();
        final String desc = svgaHelper.formatUserName(name);
        this.descView.setText(desc);
        resetPending = false;
        this.enterAnimator = svgaHelper.createEnterAnimator(userComeContainer);
        this.enterAnimator.addListener(new EnterAnimListener(this));
        this.enterAnimator.start();
    }

    public final void resetViews() {
        if (this.svgaView != null) {
            this.svgaView.stopPlayback();
            this.svgaView.setVisibility(View.INVISIBLE);
        }
        if (enterAnimator != null) {
            resetPending = true;
            enterAnimator.cancel();
        }

        if (this.userComeContainer != null) {
            this.userComeContainer.setTranslationX(0f);
        }
        if (this.giftInfoView != null) {
            this.giftInfoView.setVisibility(View.INVISIBLE);
        }
    }

}
