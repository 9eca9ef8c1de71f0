/*
 * Mutable task record whose defaults allow construction with no arguments.
 */
package app.store.dailytask

data class DailyTaskInfo(
    var taskId: String? = null,
    var amount: Int = 0,
    var icon: String = ""
)
