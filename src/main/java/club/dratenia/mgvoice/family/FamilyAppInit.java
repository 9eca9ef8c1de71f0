/*
 * Module initializer for the family module whose initModule hook does nothing, on cold or warm
 * start.
 */
package club.dratenia.mgvoice.family;

import android.app.Application;

import club.dratenia.mgvoice.common.appinit.BaseSimpleAppInit;

public final class FamilyAppInit extends BaseSimpleAppInit {

    @Override
    public final void initModule(Application application, boolean isColdStart) {
    }
}
