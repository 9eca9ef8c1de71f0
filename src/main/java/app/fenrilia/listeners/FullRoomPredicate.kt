/*
 * An RxJava predicate that accepts every FullRoomBean, so a filter using it drops nothing.
 */
package app.fenrilia.listeners

import club.dratenia.mgvoice.core.model.FullRoomBean
import io.reactivex.functions.Predicate

class FullRoomPredicate : Predicate<FullRoomBean> {

    override fun test(bean: FullRoomBean): Boolean {
        return true
    }
}
