/*
 * Keeps one floating family-recall banner view and moves it between activities. As activity
 * lifecycle callbacks, it attaches the view to the content layout of each created or started
 * activity and detaches it when that activity stops or is destroyed, remembering the current
 * layout in container. show lazily builds the view, attaches it, binds the message and schedules
 * dismissTask on the main-thread handler. That task later posts RemoveViewTask, which detaches the
 * view and nulls recallView so the next show builds a fresh one. Only BaseActivity screens that
 * are not IntentHandlers take part.
 */
package family.recall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.IValidCheckKt;
import club.dratenia.mgvoice.m_message.message.FamilyRecallMessageBean;
import club.dratenia.mgvoice.m_room.room.family.recall.widget.FamilyRecallReceiverView;

import app.chat.view.UiUtilsKt;

import app.common.BaseActivity;
import app.common.IntentHandler;
import app.common.resource.ResourceHelper;

import app.common.context.ActivityRootLayouts;
import app.common.context.AppContextHolder;
import app.common.context.AppInitializer;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public final class RecallOverlayManager implements Application.ActivityLifecycleCallbacks {
    public FrameLayout container;
    public final Handler handler;
    public final DelayedTask dismissTask;
    public FamilyRecallReceiverView recallView;
    /**
     * True when the current BaseActivity does not need the default status bar; attachView then
     * adds the status bar height to the top margin.
     */
    public boolean hasTopOffset;
    public final int marginPx;
    @SuppressLint({"StaticFieldLeak"})
    public static volatile RecallOverlayManager instance;

    public RecallOverlayManager() {
        ScreenUtils.getScreenWidth();
        ScreenUtils.getScreenHeight();
        AppInitializer.getStatusBarHeight();
        Handler uiHandler = new Handler(Looper.getMainLooper());

        this.handler = uiHandler;
        this.hasTopOffset = false;
        this.marginPx = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_15);
        ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_25);
        this.dismissTask = new DelayedTask(this, 0);
    }

    public static boolean shouldSkip(Activity activity) {
        // Returns true for any IntentHandler, even a BaseActivity one, and otherwise true only for
        // activities that are not BaseActivity.
        boolean isInvalid = !(activity instanceof BaseActivity);
        if (!(activity instanceof IntentHandler)) return isInvalid;
        return true;
    }

    public static RecallOverlayManager getInstance() {
        if (instance == null) {
            synchronized (RecallOverlayManager.class) {
                if (instance == null) {
                    instance = new RecallOverlayManager();
                }
            }
        }
        return instance;
    }

    public final void show(final FamilyRecallMessageBean messageBean) {
        Context localContext = AppContextHolder.context;
        synchronized (this) {
            if (recallView == null) {
                recallView = new FamilyRecallReceiverView(localContext.getApplicationContext());
            }
            FrameLayout layout = container;
            FrameLayout frameLayout = layout;
            View view = recallView;
            attachView(view, frameLayout);

            // Show the view
            FamilyRecallReceiverView recallView = this.recallView;
            UiUtilsKt.showView(recallView);
            // An invalid message removes the freshly shown view instead of binding it, yet the
            // dismiss timer below is still rescheduled.
            if (!IValidCheckKt.isValid(messageBean)) {
                recallView.removeFromParent();
            } else {
                recallView.recallMessage = messageBean;
                recallView.bindExpandedView(messageBean);
            }
        }

        // Schedule auto-dismiss
        handler.removeCallbacks(dismissTask);
        // The preceding removeCallbacks restarts the countdown, so a second show inside the window
        // keeps the banner for the new message's full show time.
        handler.postDelayed(dismissTask, messageBean.getShowTimeMillis());
    }

    public final void attachView(View view, ViewGroup targetContainer) {
        if (targetContainer == null || view == null) {
            return;
        }

        // Remove the view from its previous parent if it has one
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }

        // Index of the first child with id gift_large_anim_layout, or -1 if none. For example,
        // children [A, gift, B] give 1, and adding at 1 yields [A, view, gift, B], so the large
        // gift animation draws above the banner; -1 appends the banner as the topmost child.
        int captureIndex = -1;
        int i2;
        int i3;
        for (i2 = 0; ; i2 = i3) {
            int childCount = targetContainer.getChildCount();
            if (i2 >= childCount) {
                break;
            }

            View childAt = targetContainer.getChildAt(i2);
            if (childAt.getId() == R.id.gift_large_anim_layout) {
                captureIndex = i2;
                break;
            }
            i3 = i2 + 1;
        }

        // 配置布局参数
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            -1, -2);
        layoutParams.setMarginStart(this.marginPx);
        layoutParams.setMarginEnd(this.marginPx);
        
        if (hasTopOffset) {
            int statusBarHeight = AppInitializer.getStatusBarHeight();
            layoutParams.topMargin = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_25) + statusBarHeight;
        } else {
            layoutParams.topMargin = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_25);
        }


        // Insert below the large gift animation layout, or on top when there is none
        targetContainer.addView(view, captureIndex, layoutParams);
    }

    /**
     * Stores the status bar choice first, then either just records the layout (when there is no
     * view yet or no layout) or moves the existing view into it; a view already parented here is
     * left alone.
     */
    public final void attachToActivity(Activity activity) {
        hasTopOffset = activity instanceof BaseActivity ?
            !((BaseActivity) activity).needsDefaultStatusBar() : false;
        FrameLayout root = ActivityRootLayouts.getContentLayout(activity);
        if (recallView == null || root == null) {
            container = root;
            return;
        }
        if (root == recallView.getParent()) {
            return;
        }
        container = root;
        // If addView throws IllegalStateException, the same attach runs once more and a second
        // failure propagates.
        try {
            View recallView = this.recallView;
            attachView(recallView, container);
        } catch (IllegalStateException ex) {
            View recallView = this.recallView;
            attachView(recallView, container);
        }
    }

    /**
     * Removes the view only if it is attached to a window, and clears container only if it is this
     * activity's layout. When activity B starts before A stops, container already points at B, so
     * A's stop leaves it in place.
     */
    public final void detachFromActivity(Activity activity) {
        ViewGroup root = ActivityRootLayouts.getContentLayout(activity);
        ViewGroup root2 = root;
        if (recallView != null && root != null) {
            if (recallView.isAttachedToWindow()) {
                root.removeView(recallView);
            }
        }
        if (container == root2) {
            container = null;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (shouldSkip(activity)) {
            return;
        }
        attachToActivity(activity);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (shouldSkip(activity)) {
            return;
        }
        detachFromActivity(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (shouldSkip(activity)) {
            return;
        }
        attachToActivity(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (shouldSkip(activity)) {
            return;
        }
        detachFromActivity(activity);
    }
    
}
