/*
 * Keeps a priority queue of pending dialogs and shows them one at a time on the single activity it
 * tracks, driven by lifecycle callbacks. showNextDialog takes the head only when no dialog is up,
 * no update is running and the tracked activity is alive. With no activity available it sets
 * pendingShow, and the next onCreate replays the request after 500 ms. Destroying the tracked
 * activity drops every queued dialog.
 */
package club.dratenia.mgvoice.core.dialog

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.AppContext
import club.dratenia.mgvoice.core.stat.torririx.StatReporter
import dialogqueue.DialogItem
import dialogqueue.DialogItemComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.DialogLogger
import update.DialogUpdateState
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.PriorityBlockingQueue

object DialogController : DefaultLifecycleObserver {

    /**
     * 存放任务
     */
    private val dialogQueue = PriorityBlockingQueue<DialogItem>(3, DialogItemComparator.comparator)

    /**
     * 是否正在显示
     */
    private var isShowing = false

    /**
     * Only the first FragmentActivity seen is tracked. Later onCreate calls return early until
     * onDestroy of that activity sets this back to null.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null

    private var callbacks: ArrayList<DialogTask>? = null

    // 没有可用的 Activity 时置位，等下次 onCreate 再尝试显示
    @Volatile
    var pendingShow = false

    private var showJob:Job? = null


    /**
     * This only reopens the gate. Nothing more is shown until showNextDialog runs again, for
     * example from onResume.
     */
    fun dismiss() {
        isShowing = false
        dialogQueue.peek()
        DialogLogger.log("dialog_controller_dismiss")
    }

    fun showNextDialog() {
        if (DialogUpdateState.isUpdating) {
            DialogLogger.log("dialog_controller_updateDialogShow")
            return
        }
        if (!isShowing && !dialogQueue.isEmpty()) {
            if (activityRef?.get() != null) {
                callbacks?.let {
                    // Every registered task runs, last added first, before a dialog is taken from
                    // the queue.
                    for (i in it.indices.reversed()){
                        callbacks!![i].run()
                    }
                }
                activityRef?.get()?.let {
                    val item = dialogQueue.poll()
                    // show returns a function, and calling it displays the dialog. isShowing then
                    // blocks further dialogs until dismiss.
                    item.show(it)()
                    isShowing = true
                    DialogLogger.log("dialog_controller_showDialog_${item.priority()}")
                }
            } else {
                DialogLogger.log("dialog_controller_context_null")
                pendingShow = true
            }
        } else {
            if (isShowing) {
                DialogLogger.log("dialog_controller_isShowing")
            } else {
                DialogLogger.log("dialog_controller_queue_empty")
            }
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
        if (activityRef != null) return
        if (owner is FragmentActivity) {
            activityRef = WeakReference(owner)
        }
        if (pendingShow){
            pendingShow = false
            // Waits 500 ms off the main thread, then shows the dialog on Main. onDestroy cancels
            // this job.
            showJob = GlobalScope.launch {
                delay(500)
                withContext(Dispatchers.Main){
                    showNextDialog()
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        showNextDialog()
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {
        val tracked = activityRef?.get()
        // A destroy from any other activity is ignored. If the tracked activity was already
        // collected, cleanup still runs.
        if (tracked != null && tracked !== owner) return
        isShowing = false
        val size = dialogQueue.size
        if (size>0){
            // The head is polled, so the report carries the queue size and the priority of the
            // top-ranked dialog.
            val priority = dialogQueue.poll()?.priority()
            StatReporter.trackEvent(AppContext.context,"new_user_gift_bag","cleared",size.toString(),priority.toString(),null)
        }
        dialogQueue.clear()
        activityRef = null
        showJob?.cancel()
        DialogLogger.log("dialog_controller_onDestroy")
    }

    interface DialogTask {
        fun run()
    }

}
