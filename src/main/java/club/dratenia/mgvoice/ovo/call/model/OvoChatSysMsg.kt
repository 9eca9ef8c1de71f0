/*
 * Wraps a QBSysContent so that it can be handled as an AutoIdEntity.
 */
package club.dratenia.mgvoice.ovo.call.model

import app.data.AutoIdEntity
import club.dratenia.mgvoice.core.model.QBSysContent

class OvoChatSysMsg(
    val content: QBSysContent
) : AutoIdEntity()
