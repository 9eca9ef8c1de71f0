/*
 * Shows a tips banner only while the host activity is resumed. requestShow records the request and
 * shows at once if resumed; otherwise ON_RESUME replays it. show makes the view visible and
 * schedules HideTipsRunnable after DELAY_HIDE_DIFF. A resume with no pending request hides the
 * view and schedules RunnableDispatcher after DELAY_RESHOW_DIFF. Pause cancels that timer, destroy
 * cancels both, and setVisibility lets the view turn visible only once.
 */
package club.dratenia.mgvoice.m_login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import club.dratenia.mgvoice.R
import app.common.fragment.FragmentUtils
import app.ui.dialog.ClickHandler
import app.ui.dialog.HideTipsRunnable
import app.ui.dialog.RunnableDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import io.reactivex.disposables.Disposable
import app.chat.view.cancelIfActive

class TipsCntainerView(context: Context,set: AttributeSet?) : FrameLayout(context,set),
    LifecycleEventObserver {

    /**
     * Set by ON_RESUME and ON_PAUSE. It stays false if init found no activity, so requestShow then
     * only sets pendingShow.
     */
    private var resumed: Boolean = false
    private var pendingShow: Boolean = false
    /**
     * Turns true the first time VISIBLE is applied and is never reset here, so setVisibility
     * blocks every later VISIBLE.
     */
    var hasShown:Boolean = false
    private var reshowTask: Disposable? = null
    private var hideTask: Disposable? = null
    init{
        LayoutInflater.from(context).inflate(R.layout.tips_container_layout,this)
        findViewById<TextView>(R.id.tips_click_view).setOnClickListener(ClickHandler(this, 0))
        if (FragmentUtils.findActivity(this) != null) {
            (FragmentUtils.findActivity(this) as FragmentActivity).lifecycle.addObserver(this)
        }
    }
    fun show(){
        pendingShow = false
        visibility = View.VISIBLE
        // Cancelling the earlier hide makes the 3000 ms countdown start again from this call.
        hideTask?.cancelIfActive()
        hideTask = AndroidSchedulers.mainThread().scheduleDirect(HideTipsRunnable(this), DELAY_HIDE_DIFF, TimeUnit.MILLISECONDS)
    }
    fun requestShow(){
        pendingShow = true
        if(resumed)
            show()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
                if(pendingShow)
                    show()
                else{
                    visibility = View.GONE
                    reshowTask?.cancelIfActive()
                    reshowTask = AndroidSchedulers.mainThread().scheduleDirect(RunnableDispatcher(this, DEFAULT_FLAG), DELAY_RESHOW_DIFF, TimeUnit.MILLISECONDS)
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                resumed = false
                reshowTask?.cancelIfActive()
            }
            Lifecycle.Event.ON_DESTROY -> {
                reshowTask?.cancelIfActive()
                hideTask?.cancelIfActive()
            }
            else -> {}
        }
    }

    override fun setVisibility(visibility: Int) {
        // Example: show() makes the view visible and sets hasShown. A later GONE hides it. Any
        // show() after that leaves it GONE, because this returns early.
        if(visibility == View.VISIBLE && hasShown){
            return
        }
        if(!hasShown) hasShown = visibility == View.VISIBLE
        super.setVisibility(visibility)
    }

    companion object{
        private const val DELAY_HIDE_DIFF = 3000L
        const val DEFAULT_FLAG = 0
        private const val DELAY_RESHOW_DIFF = 30 * 1000L
    }
}
