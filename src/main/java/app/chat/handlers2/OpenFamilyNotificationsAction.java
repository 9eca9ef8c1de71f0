/*
 * Sets the family red-dot count to zero, then routes to the family notifications screen through
 * ARouter, returning Unit as a no-argument callback.
 */
package app.chat.handlers2;

import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager;

import com.alibaba.android.arouter.launcher.ARouter;

public final class OpenFamilyNotificationsAction implements kotlin.jvm.functions.Function0<Object> {
    @Override
    public final Object invoke() {
        IMDataManager.INSTANCE.updateFamilyRedDot(0);
        ARouter.getInstance().getClass();
        ARouter.getInstance().build("/family/notifications").navigation();
        return kotlin.Unit.INSTANCE;
    }
}
