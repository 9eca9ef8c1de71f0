/*
 * ARouter's injector for IMActivityPartyInterceptor, reached from its init through ARouter.inject.
 * It looks up SerializationService and throws IllegalStateException unless the target is an
 * IMActivityPartyInterceptor. It then fills roomProvider with the registered IRoomProvider.
 */
package club.dratenia.mgvoice.m_message.biz

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IMActivityPartyInterceptor$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The type check comes before any field of the target is written, so a wrong target is left
    // untouched.
    val substitute: IMActivityPartyInterceptor = target as? IMActivityPartyInterceptor ?: run {
      throw IllegalStateException("The target that needs to be injected must be IMActivityPartyInterceptor, please check your code!")
    }
    substitute.roomProvider = ARouter.getInstance().navigation(IRoomProvider::class.java)
  }
}
