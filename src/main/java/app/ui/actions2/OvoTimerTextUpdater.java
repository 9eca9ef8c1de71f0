/*
 * Updates the free countdown from a new integer value. The container is shown for values above
 * zero and hidden otherwise, and the text is the session's template with the value filled in.
 */
package app.ui.actions2;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ovo.call.flow.OvoSession;

public final class OvoTimerTextUpdater implements Function1 {
    public final CallViewBinder viewHolder;
    public final OvoSession controller;

    public OvoTimerTextUpdater(CallViewBinder viewHolder2, OvoSession ovoSession) {
        this.viewHolder = viewHolder2;
        this.controller = ovoSession;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer integer = (Integer) obj;
        CallViewBinder binder = this.viewHolder;
        View timerLayout = binder.getFreeCountdownContainer();
        if (timerLayout != null) {
            // Zero or a negative value hides the container: for example, 0 gives GONE and 1 gives
            // VISIBLE.
            timerLayout.setVisibility(integer.intValue() > 0 ? View.VISIBLE : View.GONE);
        }
        String template = controller.timerTemplate;
        // Without a template the text stays as it was. For example, a template of "{} s" with the
        // value 15 gives "15 s".
        if (template != null) {
            TextView timerText = binder.getFreeCountdownText();
            if (timerText != null) {
                // Fill the "{}" placeholder of the template with the current value
                timerText.setText(kotlin.text.StringsKt.replace(template, "{}", String.valueOf(integer), false));
            }
        }
        return Unit.INSTANCE;
    }
}
