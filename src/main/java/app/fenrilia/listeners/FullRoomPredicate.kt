package app.fenrilia.listeners

import club.dratenia.mgvoice.core.model.FullRoomBean
import reactive.Predicate

class FullRoomPredicate : Predicate<FullRoomBean> {

    /**
     * Every room passes; nothing is filtered out.
     */
    override fun test(bean: FullRoomBean): Boolean {
        return true
    }
}
