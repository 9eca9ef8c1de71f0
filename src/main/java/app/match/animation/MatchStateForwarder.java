/*
 * Wraps a RoomMatchView and relays match events to the listener from its getMatchListener, adding
 * view effects along the way. An item click inside animatorList's range plays the heartbeat Lottie
 * animation, and sets guideStarted only when the outer listener accepts the click. Match start
 * also sizes the ripple to the selected item's diameter and restarts it as a filled pulse. Success
 * and cancel are forwarded unchanged, and onBeginMatch does nothing.
 */
package app.match.animation;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import club.dratenia.mgvoice.m_room.widget.match.MatchView;
import club.dratenia.mgvoice.m_room.widget.match.RippleView;
import club.dratenia.mgvoice.m_room.widget.match.RoomMatchView;

import com.airbnb.lottie.LottieAnimationView;

public class MatchStateForwarder implements MatchStateListener {
    /**
     * Held as Object and cast to RoomMatchView in each method; the constructor accepts only a
     * RoomMatchView.
     */
    public final Object owner;

    public MatchStateForwarder(RoomMatchView view) {
        owner = view;
    }

    @Override
    public void onBeginMatch() {

    }

    @Override
    public boolean onItemClick(int pos) {
        RoomMatchView matchView = (RoomMatchView) owner;
        // A position at or past animatorList's size returns false with no side effect.
        if (pos < matchView.animatorList.size()) {
            LottieAnimationView heartbeatView = matchView.heartbeatView;
            if (heartbeatView != null) heartbeatView.playAnimation();
            MatchStateListener matchListener = matchView.getMatchListener();
            // A missing outer listener counts as a refused click, so guideStarted stays unchanged.
            boolean result = matchListener != null && matchListener.onItemClick(pos);
            if (result) matchView.guideStarted = true;
            return result;
        }
        return false;
    }

    @Override
    public void onMatchStart() {
        RoomMatchView matchView = (RoomMatchView) owner;
        LottieAnimationView heartbeatView = matchView.heartbeatView;
        if (heartbeatView != null) heartbeatView.playAnimation();
        MatchStateListener matchListener = matchView.getMatchListener();
        if (matchListener != null) matchListener.onMatchStart();

        MatchView mv = matchView.matchView;
        RippleView rippleView = matchView.rippleView;
        ViewGroup.LayoutParams rawLP = rippleView != null ? rippleView.getLayoutParams() : null;
        // Only ConstraintLayout params are edited; any other kind skips the resize.
        ViewGroup.MarginLayoutParams lp = rawLP instanceof ConstraintLayout.LayoutParams ? (ViewGroup.MarginLayoutParams) rawLP : null;
        if (lp != null) {
            // Without a MatchView, the width, height and margin all fall to 0.
            lp.width = (mv != null ? mv.selectedItemViewR : 0) * 2;
            lp.height = (mv != null ? mv.selectedItemViewR : 0) * 2;
            lp.leftMargin = mv != null ? mv.matchViewMargin : 0;
            if(rippleView != null) rippleView.setLayoutParams(lp);
        }

        if (rippleView != null) {
            rippleView.stopRipple();
            rippleView.rippleAnimator = null;
            int color = rippleView.color = Color.parseColor("#8DF8FF");
            Paint paint = rippleView.paint;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
            // Each pulse scales from 1 to 1.35 and fades from full alpha to 0.3 over one second,
            // with no delay.
            rippleView.scaleValues = new float[]{1f, 1.35f};
            rippleView.alphaValues = new float[]{1f, 0.3f};
            rippleView.animatorDuration = 1000L;
            rippleView.delay = 0L;
            rippleView.startRipple();
        }
        if (rippleView != null) rippleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMatchSuccess() {
        MatchStateListener matchListener = ((RoomMatchView)owner).getMatchListener();
        if (matchListener != null) matchListener.onMatchSuccess();
    }

    @Override
    public void onMatchCancel() {
        MatchStateListener matchListener = ((RoomMatchView)owner).getMatchListener();
        if (matchListener != null) matchListener.onMatchCancel();
    }
}
