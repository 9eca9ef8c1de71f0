/*
 * Adapts RoomListMapper to an RxJava flatMap Function by casting the mapper's result to an
 * ObservableSource. A result of any other type throws ClassCastException.
 */
package melvezo

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * 房间列表数据转化Function
 */
internal class RoomListMapFunction(private val mRoomListMapper: RoomListMapper) : Function<Any, ObservableSource<Any>> {
    override fun apply(value: Any): ObservableSource<Any> {
        return  mRoomListMapper.invoke(value) as ObservableSource<Any>
    }

}
