/*
 * Supplies a medal callback that ignores the medal it receives.
 */
package app.userhome.medal

import club.dratenia.mgvoice.core.model.MedalBean

/**
 * 空实现的勋章回调。
 */
class MedalBeanCallback : (MedalBean) -> Unit {
    override fun invoke(model: MedalBean) {
    }
}
