/*
 * Fills the roomProvider field of an ARouterDegradeOpenGiftPanelProcessor with the IRoomProvider
 * that ARouter's service lookup returns. The processor's init block reaches this class through
 * ARouter.inject, so the field is set before any route is matched.
 */
package club.dratenia.mgvoice.core.arouter.service

import club.dratenia.mgvoice.core.arouter.provider.room.IRoomProvider
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ARouterDegradeOpenGiftPanelProcessor$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * Throws IllegalStateException for any other target type. ServiceLocator may find no provider,
   * which leaves roomProvider null.
   */
  public override fun inject(target: Any?) {
    serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
    (target as? ARouterDegradeOpenGiftPanelProcessor)?.let {
      // The lookup result replaces whatever the field held, even when it is null.
      it.roomProvider =
          ARouter.getInstance().navigation(IRoomProvider::class.java) as IRoomProvider?

    } ?: error("The target that needs to be injected must be ARouterDegradeOpenGiftPanelProcessor, please check your code!")
  }
}
