/*
 * Holds the user home provider in a static field, filled by ARouter injection when the class
 * initializes, and wraps calls to it.
 */
package club.dratenia.mgvoice.core.arouter.provider.userhome;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import com.alibaba.android.arouter.launcher.ARouter;

public final class UserHomeManager {
    public static final UserHomeManager instance = new UserHomeManager();

    // Injects the @Autowired provider below.
    static {
        ARouter.getInstance().getClass();
        ARouter.getInstance().inject(instance);
    }

    /**
     * This field has no initializer, so the value set by the earlier static block during class
     * initialization is not reset to null.
     */
    @Autowired
    public static IUserHomeProvider userHomeProvider;


    /**
     * Returns null when injection found no provider; otherwise requests gold recharge dialog type
     * 2 and passes the string as its source.
     */
    public static BaseDialogFragment getRechargeDialog(UserHomeManager manager, String type) {
        if (userHomeProvider != null) {
            return userHomeProvider.getGoldRechargeDialog(2,type);
        }
        return null;
    }

}
