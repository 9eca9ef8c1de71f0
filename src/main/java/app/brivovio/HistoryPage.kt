package app.brivovio

/**
 * The SuperWheel result and history dialogs showDialogForType opens: a win, a loss, the help page, the history list.
 */
enum class HistoryPage {
    HISTORY_WIN,
    HISTORY_LOST,
    HISTORY_HELP,
    HISTORY_LIST
}
