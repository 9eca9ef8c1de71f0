package app.expression

import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel

// kind 0 saves the given expression config; any other kind ignores its argument.
class ExpressionConfigSaveHandler(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null config throws NullPointerException before anything is saved.
                ExpressionManager.saveConfig((p1 as ExpressionConfigModel?)!!)
            }
        }
    }
}
