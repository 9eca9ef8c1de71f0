package app.common.resource

/**
 * Told when the user confirms a BaseRemindDialog (its sure button).
 */
interface RemindCallback {
    fun onConfirm()
}
