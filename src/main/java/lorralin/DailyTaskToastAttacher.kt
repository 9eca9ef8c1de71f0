/*
 * Keeps one shared daily-task toast view shown on whichever eligible activity is visible, by
 * listening to every activity lifecycle event of the application. Create, start and resume record
 * that activity's content layout as hostLayout. While toastCallback holds task info, they also
 * post an AddToastRunnable to the main thread. Pause, stop and destroy clear hostLayout and pull
 * the view out again. The runnable reads hostLayout and toastCallback only when it runs, so both
 * must be set by then for the toast to appear.
 */
package lorralin

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.store.dailytask.DailyTaskToastView
import app.common.BaseActivity
import app.common.IntentHandler
import app.common.context.ActivityRootLayouts
import app.common.context.AppContextHolder
import app.common.resource.ResourceHelper
import app.lifecycle.ForegroundTracker
import app.store.dailytask.DailyTaskInfo
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object DailyTaskToastAttacher : Application.ActivityLifecycleCallbacks {
    /**
     * All toast insertion is posted here, so it runs on the main thread after the current
     * lifecycle callback returns.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * toast view 的弱引用
     */
    private var toastViewRef: WeakReference<DailyTaskToastView>? = null

    /**
     * 不为 null 时，attach 到新的 Activity 会重新添加 toast
     */
    var toastCallback: DailyTaskInfo? = null

    /**
     * Content layout of the activity currently hosting the toast, or null between a detach and the
     * next attach; a posted runnable adds nothing while it is null.
     */
    private var hostLayout: FrameLayout? = null

    init {
        // The current foreground activity is attached directly because its create, start and
        // resume events may have passed before this object was first used and registered.
        ForegroundTracker.getInstance().currentActivity?.let {
            attachToActivity(it)
        }
        AppContextHolder.application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * The receiver is nullable so that a runnable firing after a detach simply returns. Removing
     * the view from any old parent first avoids the exception addView throws for a child that
     * already has one.
     */
    private fun FrameLayout?.addToastView(view: DailyTaskToastView) {
        if (this == null) return
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }

        // 插在大礼物动画布局之前，找不到时加到最后
        val index = let {
            // -1 makes addView append the toast as the last, topmost child. Example: children
            // [content, gift_large_anim_layout] give index 1, so the toast goes just below the
            // gift animation, which keeps drawing over it.
            var index = -1
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child.id == R.id.gift_large_anim_layout) {
                    index = i
                    break
                }
            }
            return@let index
        }

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_40)
        )
        params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        params.bottomMargin = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_66)
        params.marginStart = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_30)
        params.marginEnd = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_30)

        addView(view, index, params)
    }


    /**
     * The weak reference keeps the view alive only while something else, normally its host layout,
     * holds it. Once it is collected, a new one is built from the application context, so it is
     * not tied to any single activity.
     */
    private fun getToastView(): DailyTaskToastView {
        var view = toastViewRef?.get()
        if (view == null) {
            val context = AppContextHolder.getAppContext()
            view = DailyTaskToastView(context)
            toastViewRef = WeakReference(view)
        }
        return view
    }

    /**
     * [hostLayout] 是在可见 Activity 的，在 onPause/onStop 的时候会移除
     */
    fun attachToActivity(activity: Activity) {
        // Activities without a content layout are ignored and leave hostLayout unchanged.
        val root = ActivityRootLayouts.getContentLayout(activity)
        root?.let {
            hostLayout = root
            // 转移 view 并且是启动了任务
            if (getToastView().parent != root && toastCallback != null) {
                // hostLayout 不为 null 时添加
                val runnable = AddToastRunnable()
                // Create, start and resume can each post a runnable before the first one runs.
                // Each run detaches and re-adds the same view, so the toast ends up once, in the
                // latest hostLayout.
                mainHandler.post(runnable)
            }
        }
    }

    private fun detachFromActivity(activity: Activity) {

        val root = ActivityRootLayouts.getContentLayout(activity) ?: return
        // 当前 Activity 没有展示该 toast，不需要移除
        if (hostLayout != root) return
        // Only the activity that currently owns hostLayout can clear it, so a pausing activity
        // cannot undo the attach already done by the next one.
        hostLayout = null
        val toastView = toastViewRef?.get() ?: return
        // toastCallback is left set, so the next attach adds the toast back.
        if (ViewCompat.isAttachedToWindow(toastView) && toastView.parent == root) {
            root.removeView(toastView)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (isExcludedActivity(activity)) return
        attachToActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (isExcludedActivity(activity)) return
        attachToActivity(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (isExcludedActivity(activity)) return
        attachToActivity(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (isExcludedActivity(activity)) return
        detachFromActivity(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (isExcludedActivity(activity)) return
        detachFromActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (isExcludedActivity(activity)) return
        detachFromActivity(activity)
    }

    /**
     * True for activities that are not a BaseActivity or that implement IntentHandler; these
     * neither attach nor detach the toast.
     */
    private fun isExcludedActivity(activity: Activity): Boolean {
        return activity !is BaseActivity || activity is IntentHandler
    }

    /**
     * 把 toast 重新添加到 [hostLayout]
     */
    class AddToastRunnable : Runnable {
        override fun run() {
            // Does nothing if toastCallback was cleared before this ran; otherwise the view is
            // refreshed with the latest task info before being moved.
            val toastView = getToastView()
            toastCallback?.let { info ->
                toastView.setTask(info)
                if (toastView.parent != null) {
                    (toastView.parent as ViewGroup).removeView(toastView)
                }
                hostLayout.addToastView(toastView)
            }
        }
    }

}
