package club.dratenia.mgvoice.m_message;

import android.app.Application;

import club.dratenia.mgvoice.common.appinit.BaseSimpleAppInit;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import chat.message.ImSessionHolder;

import club.dratenia.mgvoice.m_message.data.IMManager;

import im.error.IMErrorReporter;

public final class MessageAppInit extends BaseSimpleAppInit {

    @Override
    public final void initModule(Application application, boolean isColdStart) {
        // The error reporter is assigned before the connect below, and that connect runs
        // only when a user is already logged in.
        ImSessionHolder.session = IMErrorReporter.instance;
        if (UserCenterManager.isLogin()) {
            IMManager.getInstance().connect();
        }
    }
}
