package task

import com.blankj.utilcode.util.ActivityUtils

/**
 * Finishes the activity on top, if any.
 */
class FinishTask : Runnable {
    override fun run() {
        ActivityUtils.getTopActivity()?.finish()
    }
}
