/*
 * Fills RoomProviderManager's sIRoomProvider with the IRoomProvider service found through ARouter;
 * it runs from ARouter's inject(this) in RoomProviderManager's initializer.
 */
package club.dratenia.mgvoice.core.arouter.provider.room

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `RoomProviderManager$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a RoomProviderManager, null included, throws IllegalStateException
        // and leaves the field untouched.
        val substitute = target as? RoomProviderManager
        substitute ?: throw IllegalStateException(
            "The target that needs to be injected must be RoomProviderManager, please check your code!"
        )
        substitute.run {
            // Replaces sIRoomProvider on every inject call with whatever ARouter returns
            // for IRoomProvider.
            this.sIRoomProvider = ARouter.getInstance().navigation(IRoomProvider::class.java)
        }
    }
}
