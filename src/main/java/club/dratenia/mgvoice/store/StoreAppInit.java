/*
 * Store module start-up step that refreshes the store through the registered IStoreProvider when a
 * user is already logged in; the application and flag arguments are unused.
 */
package club.dratenia.mgvoice.store;

import android.app.Application;

import club.dratenia.mgvoice.common.appinit.BaseSimpleAppInit;
import club.dratenia.mgvoice.core.arouter.provider.store.IStoreProvider;
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

public final class StoreAppInit extends BaseSimpleAppInit {
    @Override
    public final void initModule(Application application, boolean z) {
        StoreCenterManager storeCenterManager = StoreCenterManager.instance;
        if (UserCenterManager.isLogin()) {
            IStoreProvider iStoreProvider = StoreCenterManager.storeProvider;
            // The provider may be unset at this point, in which case no refresh happens.
            if (iStoreProvider != null) {
                iStoreProvider.refreshStore();
            }
        }
    }
}
