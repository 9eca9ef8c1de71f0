/*
 * ARouter injector that fills UserHomeManager's autowired provider. inject first looks up the
 * serialization service and rejects any target that is not a UserHomeManager. It then resolves
 * IUserHomeProvider by class and stores it in the static field, so the target instance is only
 * type-checked.
 */
package club.dratenia.mgvoice.core.arouter.provider.userhome;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public final class UserHomeManager$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
    if (!(target instanceof UserHomeManager)) {
      throw new IllegalStateException("The target that needs to be injected must be UserHomeManager, please check your code!");
    }
    UserHomeManager.userHomeProvider = (IUserHomeProvider) ARouter.getInstance().navigation(IUserHomeProvider.class);
  }
}
