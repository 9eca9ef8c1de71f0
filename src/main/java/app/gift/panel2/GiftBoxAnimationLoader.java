/*
 * Supplier that inflates anim_gift_box_selected_scale with the stored context. Each call loads a
 * new Animation instance.
 */
package app.gift.panel2;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import club.dratenia.mgvoice.R;

import kotlin.jvm.functions.Function0;

public final class GiftBoxAnimationLoader implements Function0<Animation> {
    public final Context context;

    public GiftBoxAnimationLoader(Context context) {
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Animation invoke() {
        return AnimationUtils.loadAnimation(this.context, R.anim.anim_gift_box_selected_scale);
    }
}
