/*
 * Kotlin one-argument function used as an error callback: it casts its argument to
 * CustomHttpException, hides the activity's loading indicator and returns Unit.
 */
package family.home.ui;

import club.dratenia.mgvoice.common.net.CustomHttpException;
import club.dratenia.mgvoice.family.home.FamilyHomeActivity;

public final class FamilyHomeErrorHandler implements kotlin.jvm.functions.Function1 {
    public final FamilyHomeActivity mActivity;

    public FamilyHomeErrorHandler(FamilyHomeActivity activity) {
        mActivity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        // The cast throws ClassCastException if a non-null argument of another type is passed.
        CustomHttpException e = (CustomHttpException) p;

        FamilyHomeActivity activity = mActivity;

        activity.dismissLoading();
        return kotlin.Unit.INSTANCE;
    }
}
