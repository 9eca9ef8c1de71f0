/*
 * A draggable floating frame that follows the finger, with its vertical position kept within the
 * screen. On release, MagnetAnimator slides it on the main looper to the nearer left or right
 * edge, then saves the final position in KeyValueStore. magnetAnimator must be assigned before the
 * first touch, because onTouchEvent uses it without a null check.
 */
package club.dratenia.mgvoice.m_room.room.minimize.floatingview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import storage.KeyValueStore;

import app.room.dialogs.MiniRoomCallback;


public abstract class FloatingMagnetView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public MagnetAnimator magnetAnimator;
    public MiniRoomCallback miniRoomListener;
    /**
     * The raw finger position, time and view position at touch-down; move events add the finger's
     * travel to the start position.
     */
    public float touchDownRawX;
    public float touchDownRawY;
    public long touchDownTime;
    public float viewStartX;
    public float viewStartY;
    /**
     * Screen width minus view width, used as the right-edge target; refreshed on every touch-down.
     */
    public int maxX;
    public int minY = 0;
    /**
     * Screen height; dragging keeps the bottom edge at or above it.
     */
    public int maxY;

    public final class MagnetAnimator implements Runnable {
        public final MiniRoomView view;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public float targetX = 0.0f;
        public float targetY = 0.0f;
        public long startTime = 0;

        public MagnetAnimator(MiniRoomView miniRoomView) {
            this.view = miniRoomView;
        }

        @Override // java.lang.Runnable
        public final void run() {
            MiniRoomView miniRoomView = this.view;
            // The slide stops once the view is no longer attached to a parent.
            if (miniRoomView.getRootView() == null || miniRoomView.getRootView().getParent() == null) {
                return;
            }
            // Progress of the 400 ms slide towards the edge
            float min = Math.min(1.0f, (System.currentTimeMillis() - this.startTime) / 400.0f);
            // Each frame moves the share min of the remaining distance, so movement eases in; at
            // 100 ms, min is 0.25 and a 200 px gap shrinks by 50 px, and at 400 ms the view lands
            // on the target.
            float deltaX = (this.targetX - miniRoomView.getX()) * min;
            float deltaY = (this.targetY - miniRoomView.getY()) * min;
            miniRoomView.setX(miniRoomView.getX() + deltaX);
            miniRoomView.setY(miniRoomView.getY() + deltaY);
            // Reposts itself until 400 ms have passed.
            if (min < 1.0f) {
                this.handler.post(this);
            } else if (miniRoomView.miniRoomListener != null) {
                float x = miniRoomView.getX();
                float y = miniRoomView.getY();
                KeyValueStore.getInstance("").putFloat("key_floating_view_touch_up_x", x);
                KeyValueStore.getInstance("").putFloat("key_floating_view_touch_up_y", y);
            }
        }
    }

    public FloatingMagnetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final void updateScreenBounds() {
        Context context = getContext();
        // -1 is the fallback if the display lookup throws; a failed width lookup then gives maxX =
        // -1 - width.
        int screenHeight = -1;
        int widthPixels;
        try {
            widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
            widthPixels = -1;
        }
        this.maxX = widthPixels - getWidth();
        Context context1 = getContext();
        try {
            screenHeight = context1.getResources().getDisplayMetrics().heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.maxY = screenHeight;
    }

    public void onSingleTap() {
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN; removing pending callbacks stops any slide still running so it
        // doesn't fight the new drag.
        if (action == 0) {
            this.viewStartX = getX();
            this.viewStartY = getY();
            this.touchDownRawX = motionEvent.getRawX();
            this.touchDownRawY = motionEvent.getRawY();
            this.touchDownTime = System.currentTimeMillis();
            updateScreenBounds();
            MagnetAnimator magnetAnimator = this.magnetAnimator;
            magnetAnimator.handler.removeCallbacks(magnetAnimator);
        } else if (action == 1) {
            int halfMaxX = this.maxX / 2;
            float currentX = getX();
            float halfMaxXFloat = halfMaxX;
            MagnetAnimator magnetAnimator2 = this.magnetAnimator;
            float currentY = getY();
            magnetAnimator2.targetX = currentX < halfMaxXFloat ? 0.0f : this.maxX;
            magnetAnimator2.targetY = currentY;
            magnetAnimator2.startTime = System.currentTimeMillis();
            magnetAnimator2.handler.post(magnetAnimator2);
            // A release within 150 ms of touch-down counts as a tap even if the finger moved, and
            // the edge slide still starts.
            if (System.currentTimeMillis() - this.touchDownTime < 150) {
                onSingleTap();
            }
        } else if (action == 2) {
            float rawX = motionEvent.getRawX() + this.viewStartX - this.touchDownRawX;
            float rawY = motionEvent.getRawY() + this.viewStartY - this.touchDownRawY;
            // Only y is clamped, between minY and maxY minus the view height; x may go off screen
            // until release.
            if (rawY < this.minY) {
                rawY = this.minY;
            }
            if (rawY > this.maxY - getHeight()) {
                rawY = this.maxY - getHeight();
            }
            setX(rawX);
            setY(rawY);
            return true;
        }
        // Every action is consumed, so touches don't reach views underneath.
        return true;
    }

    public void setMagnetViewListener(MiniRoomCallback magnetViewListener) {
    }
}
