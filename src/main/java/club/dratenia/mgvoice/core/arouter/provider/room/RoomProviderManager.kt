/*
 * Passes room ids to the IRoomProvider that ARouter injects on first access; while none is set,
 * forwardRoomId does nothing.
 */
package club.dratenia.mgvoice.core.arouter.provider.room

import com.alibaba.android.arouter.facade.annotation.Autowired

import com.alibaba.android.arouter.launcher.ARouter

object RoomProviderManager {

    @JvmField
    @Autowired
    var sIRoomProvider: IRoomProvider? = null

    init {
        ARouter.getInstance().inject(this)
    }

    fun forwardRoomId(roomId: String) {
        sIRoomProvider?.setRoomId(roomId)
    }
}
