/*
 * Adapts RechargeInfoLoader to an RxJava 3 Function. It casts the input to RechargeInfo and the
 * result to ObservableSource, so any other type throws ClassCastException.
 */
package app.billing2

import club.dratenia.mgvoice.core.model.RechargeInfo
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class RechargeInfoMapper(private val mapper:RechargeInfoLoader):Function<Any,ObservableSource<*>> {
    override fun apply(p0: Any): ObservableSource<*> {
       return mapper.invoke(p0 as RechargeInfo) as ObservableSource<*>
    }
}
