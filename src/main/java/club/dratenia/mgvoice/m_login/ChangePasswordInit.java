package club.dratenia.mgvoice.m_login;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

/**
 * The change password page's user, read once on first use: its nation code and phone go with the
 * feedback and the forgotten-password requests. Null when nobody is logged in.
 */
public final class ChangePasswordInit implements kotlin.jvm.functions.Function0<Object> {
    public final ChangePasswordActivity activity;

    public ChangePasswordInit(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return UserCenterManager.getUser();
    }
}
