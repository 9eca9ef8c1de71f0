/*
 * Default user-entry animation view. It inflates its layout, keeps references to the container,
 * description and gift info views, and starts with the gift info hidden. When the hosting context
 * is a LifecycleOwner, the view registers itself as an observer. Only onDestroy does work: it
 * cancels any animatorSet held in the field and clears it, so an animation is not left running
 * once the owner is destroyed.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import club.dratenia.mgvoice.R;

import app.util3.LifecycleExtKt;
import app.chat.view.UiUtilsKt;
import gift.effect.GiftEffectFactory;

public final class ComingDefaultEnterAnimLayout extends RelativeLayout implements DefaultLifecycleObserver {

    public final View containerView;
    public final TextView descView;
    public final View giftInfoView;

    @Nullable
    public EnterAnimCallback listener;

    public final GiftEffectFactory presenter = new GiftEffectFactory();

    /**
     * May be null; onDestroy treats both null and set values.
     */
    public AnimatorSet animatorSet;

    public ComingDefaultEnterAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating with this as root adds the layout's children to this view, so the findViewById
        // calls below must come after it.
        inflate(context, R.layout.layout_default_user_come_in_animation_layout, this);
        this.containerView = findViewById(R.id.user_come_container_id);
        this.giftInfoView = findViewById(R.id.rl_gift_info);
        UiUtilsKt.setInvisible(giftInfoView);
        this.descView = findViewById(R.id.tv_user_come_desc);
        LifecycleOwner owner = null;
        // A context that is not itself a LifecycleOwner gets no observer, and then onDestroy is
        // never called for this view, so animatorSet is not cancelled by this path.
        if (context instanceof LifecycleOwner) {
            owner = ((LifecycleOwner) context);
        }
        if (owner != null) {
            LifecycleExtKt.addObserverSafely(owner.getLifecycle(), this);
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        //not interesting
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        //not interesting
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        //not interesting
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        //not interesting
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        //not interesting
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Cancel before clearing the field, so a running set is stopped rather than left without a
        // reference.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = null;
    }
}
