/*
 * Hands the config to ExpressionManager.saveConfig; a null config throws NullPointerException
 * instead.
 */
package app.expression

import club.dratenia.mgvoice.m_room.room.expression.config.ExpressionConfigModel

class ExpressionConfigSaver : (ExpressionConfigModel?) -> Unit {
    override fun invoke(config: ExpressionConfigModel?) {
        ExpressionManager.saveConfig(config!!)
    }
}
