package melvezo

import reactive.ResultWrapper
import io.reactivex.functions.Function

/**
 * 房间列表数据转化Function
 */
internal class RoomListMapFunction(private val mRoomListMapper: RoomListMapper) : Function<Any, ResultWrapper<Any>> {
    /**
     * Adapts the mapper for flatMap by casting its result to the wrapper type.
     */
    override fun apply(value: Any): ResultWrapper<Any> {
        return  mRoomListMapper.invoke(value) as ResultWrapper<Any>
    }

}
