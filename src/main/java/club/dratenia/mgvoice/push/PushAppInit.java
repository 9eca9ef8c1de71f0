/*
 * Push module start-up step whose initModule only writes "launch" to the Logger and ignores the
 * application and flag.
 */
package club.dratenia.mgvoice.push;

import android.app.Application;

import club.dratenia.mgvoice.common.appinit.BaseSimpleAppInit;

import logging.Logger;

public final class PushAppInit extends BaseSimpleAppInit {
    @Override
    public final void initModule(Application application, boolean z) {
        Logger.INSTANCE.log("launch");
    }
}
