package countdown.picker

import app.api.changeShowId
import app.common.withHttpResultContext
import logging.Logger

/**
 * Sets the id picked in the dialog as the shown one; on success tells the dialog's onChanged and
 * closes it, else shows the server's message.
 */
suspend fun changeIdSure(dialog: ChangeIdDialog) {
    val resp = withHttpResultContext { changeShowId(dialog.currentIdStr) }
    if (resp.isSuccessFul()) {
        dialog.onChanged.invoke(dialog.currentIdStr)
        dialog.dismiss()
    } else {
        Logger.show(resp.errMsg)
    }
}
