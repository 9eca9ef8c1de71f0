/*
 * Handles the daily-task toast's fly-away animation. The toast is clipped round while the
 * animation runs. When it ends, the toast's centre is taken in window coordinates and a 24dp mini
 * icon is added to the activity's content layout. That icon is handed to RoomAggregationPresenter
 * with the centre and a target view. The toast itself is then removed and the store refreshed.
 */
package lorralin

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.store.dailytask.DailyTaskToastView
import app.common.context.ActivityRootLayouts
import app.common.fragment.FragmentUtils
import app.image.DpConverter.dp2px

internal class ToastFlyAnimListener(
    private val toastView: DailyTaskToastView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        toastView.clipToRound = true
    }

    override fun onAnimationEnd(animation: Animator) {
        toastView.clipToRound = false
        val location = IntArray(2)
        toastView.getLocationInWindow(location)
        // Example: location (100, 500) with a 200×40 view gives a start point of (200, 520). This
        // is read before the toast is removed below.
        val startX = location[0] + toastView.width / 2
        val startY = location[1] + toastView.height / 2

        (toastView.parent as? ViewGroup)?.let { view ->
            FragmentUtils.findActivity(view)?.let { activity ->
                val mMeViewTag = "me"
                // The target depends on the activity class name: the mini game container in a
                // RoomActivity, or the view tagged "me" inside the tab panel in a MainActivity.
                // Any other activity gives none, and no icon is created.
                val targetView: View? = when {
                    activity.javaClass.name.contains("RoomActivity") -> {
                        val id = R.id.cl_mini_game_container
                        activity.findViewById<View>(id)
                    }
                    activity.javaClass.name.contains("MainActivity") -> {
                        val id = R.id.tab_panel
                        val view2: View? = activity.findViewById(id)
                        view2?.findViewWithTag(mMeViewTag)
                    }
                    else -> {
                        null
                    }
                }
                targetView?.let {
                    ActivityRootLayouts.getContentLayout(activity)?.let { rootLayout ->
                        val miniIcon: View = View(toastView.context).apply {
                            setBackgroundResource(R.drawable.ic_daily_task_mini)
                        }
                        // The icon is square, 24dp on each side; FrameLayout params without
                        // gravity place it at the root's top-left corner.
                        val miniEdge = dp2px(24f)
                        rootLayout.addView(
                            miniIcon,
                            FrameLayout.LayoutParams(miniEdge, miniEdge)
                        )

                        // 布局完成后让小图标从 toast 中心飞向目标 view
                        OneShotPreDrawListener.add(
                            miniIcon,
                            RoomAggregationPresenter(
                                miniIcon,
                                miniIcon,
                                startX,
                                startY,
                                it
                            )
                        )
                    }
                }
            }

        }

        // Removal comes after the parent lookup above, which needs the toast still in its layout
        // to find the activity.
        if (toastView.attached) {
            (toastView.parent as? ViewGroup)?.let {
                it.removeView(toastView)
            }
        }

        // Runs whether or not a target was found, and is skipped when no store provider is set.
        StoreCenterManager.storeProvider?.refreshStore()
    }

    override fun onAnimationCancel(animation: Animator) {
        // Cancel only resets clipping; the toast is not removed and no icon is created.
        toastView.clipToRound = false
    }


    override fun onAnimationRepeat(animation: Animator) {
    }

}
