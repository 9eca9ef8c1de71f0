/*
 * Function0 that returns, on each invoke, the scaled touch slop in pixels for the given context,
 * boxed as an Integer.
 */
package family.recall;

import android.content.Context;
import android.view.ViewConfiguration;


public final class TouchSlopProvider implements kotlin.jvm.functions.Function0 {
    public final Context context;

    public TouchSlopProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return ViewConfiguration.get(context).getScaledTouchSlop();
    }
    
}
