/*
 * Fills StoreCenterManager's @Autowired storeProvider when ARouter injects an instance, as
 * StoreCenterManager's static initializer does with its singleton. The provider is looked up by
 * the IStoreProvider interface type.
 */
package club.dratenia.mgvoice.core.arouter.provider.store;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public final class StoreCenterManager$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    StoreCenterManager substitute = target instanceof StoreCenterManager ? (StoreCenterManager) target : null;
    if (substitute == null) {
      throw new IllegalStateException("The target that needs to be injected must be StoreCenterManager, please check your code!");
    }
    // StoreCenterManager null-checks storeProvider before each call, so a null result here makes
    // its methods fall back instead of throwing.
    substitute.storeProvider = (IStoreProvider) ARouter.getInstance().navigation(IStoreProvider.class);
  }
}
