/*
 * ARouter's injector for IMFamilyRecallMessageInterceptor, reached from its init through
 * ARouter.inject. It looks up SerializationService and throws IllegalStateException unless the
 * target is an IMFamilyRecallMessageInterceptor. It then sets provider to the registered
 * IFamilyRecallProvider.
 */
package club.dratenia.mgvoice.m_message.biz

import club.dratenia.mgvoice.core.arouter.provider.family.IFamilyRecallProvider
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IMFamilyRecallMessageInterceptor$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The type check comes before any target field is written, so a wrong target is left
    // untouched.
    val substitute: IMFamilyRecallMessageInterceptor = target as? IMFamilyRecallMessageInterceptor ?: run {
      throw IllegalStateException("The target that needs to be injected must be IMFamilyRecallMessageInterceptor, please check your code!")
    }
    substitute.provider = ARouter.getInstance().navigation(IFamilyRecallProvider::class.java)
  }
}
