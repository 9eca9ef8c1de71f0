/*
 * Fills DebugProvider's @Autowired field when ARouter injects a DebugProvider instance, as
 * DebugProvider's static initializer does. inject looks up the IDebugProvider implementation by
 * its interface type through ARouter navigation.
 */
package club.dratenia.mgvoice.core.arouter.provider.debug;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

// Generated code. Do not modify!
public final class DebugProvider$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    DebugProvider substitute = target instanceof DebugProvider ? (DebugProvider) target : null;
    // A null or non-DebugProvider target stops injection with an IllegalStateException before the
    // provider field is written.
    if (substitute == null) {
      throw new IllegalStateException("The target that needs to be injected must be DebugProvider, please check your code!");
    }
    substitute.flipperProvider = (IDebugProvider) ARouter.getInstance().navigation(IDebugProvider.class);
  }
}
