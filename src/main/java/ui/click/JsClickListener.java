/*
 * On each click, sends a fixed success result, error code 0 with an empty data object, through
 * JsCallCommontMethodForSalam.dispatchCallback with the stored activity reference and params.
 */
package ui.click;

import android.view.View;

import club.dratenia.mgvoice.core.js.JsCallCommontMethodForSalam;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class JsClickListener implements View.OnClickListener {
    public final HashMap params;
    public final WeakReference activityRef;

    public JsClickListener(JsCallCommontMethodForSalam salamObj, WeakReference activityRef, HashMap params) {
        this.params = params;
        this.activityRef = activityRef;
    }

    @Override
    public final void onClick(View it) {
        JsCallCommontMethodForSalam.dispatchCallback(activityRef, "{\"err\": 0,\"data\":{}}", params);
    }

}
