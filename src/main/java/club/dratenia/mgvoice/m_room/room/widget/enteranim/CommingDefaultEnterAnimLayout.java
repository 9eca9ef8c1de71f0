/*
 * Builds the default arrival banner for a user entering the room. It inflates the layout into this
 * RelativeLayout, keeps references to the user container, the gift-info panel and the description
 * text, and starts with the gift panel hidden. When the context is a LifecycleOwner it observes
 * that lifecycle, so destruction of the host cancels any running animator set. Only onDestroy does
 * any work among the lifecycle callbacks.
 */
package club.dratenia.mgvoice.m_room.room.widget.enteranim;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import config.EnterAnimConfig;

import club.dratenia.mgvoice.R;

import roomanim.AnimPlayListener;

import util.LifecycleExt;

import app.chat.view.UiUtilsKt;

public final class CommingDefaultEnterAnimLayout extends RelativeLayout implements DefaultLifecycleObserver {

    /**
     * Each layout instance creates its own config object eagerly in the constructor.
     */
    public final EnterAnimConfig enterAnimConfig;
    public View giftInfoLayout;
    public View userComeContainer;
    public TextView descText;
    /**
     * This is not assigned here; whatever set it holds when onDestroy runs is cancelled there.
     */
    public AnimatorSet animatorSet;


    public AnimPlayListener logger;

    public CommingDefaultEnterAnimLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommingDefaultEnterAnimLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        enterAnimConfig = new EnterAnimConfig();

        View.inflate(context, R.layout.layout_default_user_come_in_animation_layout, this);
        View inflatedView = this;
        View findViewById = inflatedView.findViewById(R.id.user_come_container_id);
        userComeContainer = findViewById;

        View findViewById2 = inflatedView.findViewById(R.id.rl_gift_info);
        giftInfoLayout = findViewById2;
        // The gift panel starts gone, so a plain arrival shows no gift row unless other code makes
        // the panel visible.
        UiUtilsKt.setGone(giftInfoLayout);

        View findViewById3 = inflatedView.findViewById(R.id.tv_user_come_desc);
        descText = (TextView) findViewById3;

        // Contexts that are not a LifecycleOwner, such as an application context, register
        // nothing, so onDestroy never runs for them and the animator set is not cancelled
        // automatically.
        LifecycleOwner activity = null;
        if (context instanceof LifecycleOwner) {
            activity = (LifecycleOwner) context;
        }

        if (activity != null) {
            Lifecycle lifecycle = activity.getLifecycle();
            LifecycleExt.addObserver(lifecycle, this);
        }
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
        // The field is read into a local before the null check, then the field is cleared, so a
        // destroyed host keeps no reference to the animators.
        AnimatorSet animatorSet = this.animatorSet;
        if (null != animatorSet) {
            animatorSet.cancel();
        }
        this.animatorSet = null;
    }
}
