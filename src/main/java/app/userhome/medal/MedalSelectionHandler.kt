/*
 * Passes the medal at the selected position to the widget's onClickMedalCallback.
 */
package app.userhome.medal

import club.dratenia.mgvoice.core.model.MedalBean
import club.dratenia.mgvoice.m_userhome.user.widget.UserHomeMedalWidget

/**
 * 勋章选中处理器：把列表中被点击的勋章交给部件的 medalCallback
 *
 */
class MedalSelectionHandler(
    private val attachedWidget: UserHomeMedalWidget
) : (List<MedalBean>, Int) -> Unit {
    override fun invoke(list: List<MedalBean>, position: Int) {
        // position must be a valid index into list; an out-of-range value throws
        // IndexOutOfBoundsException.
        attachedWidget.onClickMedalCallback.invoke(list[position])
    }
}
