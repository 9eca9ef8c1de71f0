/*
 * Keeps one mini room view and moves it between activity content layouts as activities come and
 * go. Registered as activity lifecycle callbacks, it attaches the view to each eligible activity
 * when that activity is created or started, and detaches it when that activity stops or is
 * destroyed. currentLayout records the layout that last received the view; attach and detach both
 * read and write it, so they rely on the main thread and lifecycle order. Floating window sizes
 * are read once from resources when the singleton is built.
 */
package app.floating;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.minimize.floatingview.MiniRoomView;

import app.common.ActivityConfig;
import app.common.BaseActivity;
import app.common.context.ActivityRootLayouts;
import app.common.context.AppInitializer;
import app.common.resource.ResourceHelper;
import app.chat.view.UiUtilsKt;

import com.blankj.utilcode.util.ScreenUtils;

public final class FloatingWindowManager implements Application.ActivityLifecycleCallbacks {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The single view that is moved between activities; while it is null, attach only records the
     * layout.
     */
    public MiniRoomView miniRoomView;
    public FrameLayout currentLayout;
    public boolean minimized;
    public final boolean floatingEnabled = UiUtilsKt.isRtlLocale(this);

    /**
     * Holds the screen width, and the next field holds the screen height, both read once when the
     * singleton is built; as final fields they are not refreshed after rotation.
     */
    public final int topInset = ScreenUtils.getScreenWidth();
    public final int bottomInset = ScreenUtils.getScreenHeight();
    public final int floatMargin;
    public final int tabPanelHeight;
    public final int floatWindowWidth;
    public final int floatWindowHeight;

    public FloatingWindowManager() {
        AppInitializer.getApplication();
        floatMargin = ResourceHelper.getDimensionPixelSize2(R.dimen.float_window_margin);
        tabPanelHeight = ResourceHelper.getDimensionPixelSize2(R.dimen.tab_panel_height);
        // The size adds the margin on both sides: a 10 px margin and a 120 px width dimension give
        // 140 px, and the height is derived the same way.
        floatWindowWidth = floatMargin * 2 + ResourceHelper.getDimensionPixelSize2(R.dimen.float_window_width);
        floatWindowHeight = floatMargin * 2 + ResourceHelper.getDimensionPixelSize2(R.dimen.float_window_height);
    }

    // Activities that never host the floating view
    public static boolean isExcludedActivity(final Activity activity) {
        // True for any activity that is not a BaseActivity, and also for ActivityConfig instances
        // even when they are; these activities never receive the view.
        return !(activity instanceof BaseActivity)
                || activity instanceof ActivityConfig;
    }

    /**
     * volatile lets the double-checked lock in getInstance hand a fully built instance to other
     * threads.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile FloatingWindowManager instance;

    public static FloatingWindowManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            synchronized (FloatingWindowManager.class) {
                if (instance == null) {
                    instance = new FloatingWindowManager();
                }
            }
        }
        return instance;
    }

    public final void attachToActivity(final Activity activity) {
        final FrameLayout layout = ActivityRootLayouts.getContentLayout(activity);
        if (layout != null && miniRoomView != null) {
            // The view is already in this layout, so it is not moved and the guide tips are not
            // posted again.
            if (miniRoomView.getParent() == layout) {
                return;
            }

            // Remove from old parent
            if (currentLayout != null && miniRoomView.getParent() == currentLayout) {
                // Removes the view only while it still sits in the recorded layout; any other
                // parent is handled by the catch below.
                currentLayout.removeView(miniRoomView);
            }
            currentLayout = layout;

            try {
                // Add existing view to new layout
                layout.addView(miniRoomView);
            } catch (final IllegalStateException e) {
                // addView throws IllegalStateException when the view still has a parent; removing
                // it from that parent and adding it again recovers.
                if (miniRoomView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) miniRoomView.getParent()).removeView(miniRoomView);
                    layout.addView(miniRoomView);
                }
            }
            // Guide tips run 50 ms later on the main thread, after the add has returned.
            mainHandler.postDelayed(new GuideTipsRunnable(this, layout), 50);
        } else {
            // Without a view or without a layout, only the layout is recorded, and it may be null.
            currentLayout = layout;
        }
    }

    public final void detachFromActivity(final Activity activity) {
        final ViewGroup layout = ActivityRootLayouts.getContentLayout(activity);
        // Removes only when the view is attached to a window; removeView on a layout that is not
        // the view's parent has no effect.
        if (miniRoomView != null && layout != null && miniRoomView.isAttachedToWindow()) {
            layout.removeView(miniRoomView);
        }
        // Clears currentLayout only if it belongs to this activity. When the next activity starts
        // first and takes the view, the stopping activity leaves that record alone.
        if (currentLayout == layout) {
            currentLayout = null;
        }
    }

    public final boolean isAttached() {
        return miniRoomView != null
                && currentLayout != null
                && miniRoomView.isAttachedToWindow();
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        if (!isExcludedActivity(activity)) {
            attachToActivity(activity);
        }
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        // Attaching on start as well as on create brings the view back to an activity that returns
        // to the foreground after being stopped.
        if (!isExcludedActivity(activity)) {
            attachToActivity(activity);
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        if (!isExcludedActivity(activity)) {
            detachFromActivity(activity);
        }
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        if (!isExcludedActivity(activity)) {
            detachFromActivity(activity);
        }
    }

    // Unused lifecycle methods
    @Override
    public final void onActivityResumed(final Activity activity) {
        // no-op
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        // no-op
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        // no-op
    }
}
