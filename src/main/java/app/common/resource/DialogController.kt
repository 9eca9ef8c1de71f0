/*
 * Queues dialogs by priority and shows at most one at a time on the activity it observes.
 * Lifecycle callbacks hold a weak reference to the first FragmentActivity and try to show the next
 * dialog on each resume. onDialogDismissed must be called when a shown dialog closes, since that
 * alone resets showing and moves to the next entry. A request made before any activity is known is
 * remembered and retried 500 ms after onCreate. onDestroy drops the queue and the activity.
 */
package app.common.resource

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.helper.AppUpdateDialog
import app.chat.view.cancelActiveJob
import app.common.context.AppContextHolder
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import java.lang.ref.WeakReference
import java.util.concurrent.PriorityBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Call the showNextDialog Function in onResume.
 */
object DialogController : DefaultLifecycleObserver {
    /**
     * Weak, so the controller does not keep a destroyed activity alive.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null
    /**
     * True from the moment a dialog is shown until onDialogDismissed or onDestroy resets it.
     */
    private var showing: Boolean = false
    @Volatile
    private var pendingShow: Boolean = false
    private var scope: Job? = null
    /**
     * The initial capacity of 3 is not a limit. PriorityComparator decides which provider poll
     * returns first.
     */
    private val dialogQueue = PriorityBlockingQueue<DismissActionProvider>(3, PriorityComparator())
    var listeners: ArrayList<DialogListener>? = null

    interface DialogListener {
        fun onShow()
    }

    @JvmStatic
    fun enqueue(dialog: DismissActionProvider) {
        // Duplicates are found by equals, so an equal provider already queued is not added twice.
        if (dialogQueue.contains(dialog)) return
        dialogQueue.offer(dialog)
    }

    @JvmStatic
    fun showNextDialog() {
        // While the app update dialog is up, nothing is shown or dequeued.
        if (AppUpdateDialog.isShowing) {
            DialogUtils.reportDialogShow("dialog_controller_updateDialogShow")
            return
        }
        if (!showing && dialogQueue.isNotEmpty()) {
            if (activityRef != null && activityRef?.get() != null) {
                listeners?.let { list ->
                    for (i in list.indices.reversed()) {
                        list[i].onShow()
                    }
                }
                val act = activityRef?.get()
                if (act != null) {
                    val poll = dialogQueue.poll()
                    // poll removes the head, so a provider whose action fails is not retried.
                    poll.createDismissAction(act).invoke()
                    showing = true
                    DialogUtils.reportDialogShow("dialog_controller_showDialog_${poll?.priority()}")
                }
            } else {
                DialogUtils.reportDialogShow("dialog_controller_context_null")
                pendingShow = true
            }
        } else if (showing) {
            DialogUtils.reportDialogShow("dialog_controller_isShowing")
        } else {
            DialogUtils.reportDialogShow("dialog_controller_queue_empty")
        }
    }

    fun onDialogDismissed() {
        showing = false
        if (dialogQueue.isNotEmpty()) {
            dialogQueue.peek()
            showNextDialog()
        }
        DialogUtils.reportDialogShow("dialog_controller_dismiss")
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Only the first owner is captured, until onDestroy clears the reference.
        if (activityRef == null) {
            if (owner is FragmentActivity) {
                activityRef = WeakReference(owner)
            }
            if (pendingShow) {
                pendingShow = false
                // The retry waits 500 ms off the main thread, then calls showNextDialog on the
                // main dispatcher. onDestroy cancels it through scope.
                scope = GlobalScope.launch {
                    delay(500L)
                    withContext(Dispatchers.Main) {
                        showNextDialog()
                    }
                }
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        showNextDialog()
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        showing = false
        // The stat records how many entries were dropped and the priority of the one polled first,
        // then the whole queue is cleared.
        val size = dialogQueue.size
        if (size > 0 ) {
            val poll = dialogQueue.poll()
            val priority = poll?.priority()
            TorririxStatReporter.report(AppContextHolder.getAppContext(),
                "new_user_gift_bag", "cleared", size.toString(), priority.toString(), null)
        }
        dialogQueue.clear()
        activityRef = null
        scope?.let {
            it.cancelActiveJob()
        }
        DialogUtils.reportDialogShow("dialog_controller_onDestroy")
    }
}
