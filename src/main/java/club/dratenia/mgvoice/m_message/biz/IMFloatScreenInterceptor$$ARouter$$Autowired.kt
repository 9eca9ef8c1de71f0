/*
 * ARouter's injector for IMFloatScreenInterceptor, reached from its init through ARouter.inject.
 * It looks up SerializationService and throws IllegalStateException for any other target type. It
 * then puts the registered IRoomProvider into the floatScreen field.
 */
package club.dratenia.mgvoice.m_message.biz

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IMFloatScreenInterceptor$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: IMFloatScreenInterceptor = target as? IMFloatScreenInterceptor ?: run {
      throw IllegalStateException("The target that needs to be injected must be IMFloatScreenInterceptor, please check your code!")
    }
    // The field called floatScreen receives the room provider service.
    substitute.floatScreen = ARouter.getInstance().navigation(IRoomProvider::class.java)
  }
}
