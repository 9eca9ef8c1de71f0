package club.dratenia.mgvoice.m_message;

import android.app.Application;

import club.dratenia.mgvoice.common.appinit.BaseSimpleAppInit;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;

import imregistry.ImRegistry;

import imfactory.DefaultImFactory;

import immanager.ImManager;

import imsettings.ImConfig;

public final class MessageAppInit extends BaseSimpleAppInit {

    @Override
    public final void initModule(Application application, boolean isColdStart) {
        // Retry limit and factory are assigned before the refresh below, and that refresh runs
        // only when a user is already logged in.
        ImConfig.settings.maxRetry = 5;
        ImRegistry.factory = DefaultImFactory.INSTANCE;
        if (UserCenterManager.isLogin()) {
            ImManager.Companion.getShared().refresh();
        }
    }
}
