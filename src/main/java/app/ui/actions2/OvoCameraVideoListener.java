/*
 * Applies an on/off flag for the local camera preview. It swaps the icon on the button returned by
 * getMenuCanvasButton and shows or hides the host's local view.
 */
package app.ui.actions2;

import android.view.View;
import android.widget.ImageView;

import app.ovo.call.CallHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OvoCameraVideoListener implements Function1 {
    public final CallViewBinder viewHolder;
    public final CallHost controls;

    public OvoCameraVideoListener(CallViewBinder viewHolder2, CallHost callHost) {
        this.viewHolder = viewHolder2;
        this.controls = callHost;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; OvoVideoVisibilityListener passes the stored local video
        // preference.
        boolean booleanValue = (Boolean) obj;
        // A null button skips only the icon change; the view update below still runs.
        ImageView toggleIcon = viewHolder.getMenuCanvasButton();
        if (toggleIcon != null) {
            toggleIcon.setImageResource(booleanValue ? club.dratenia.mgvoice.R.drawable.ic_camera_on
                    : club.dratenia.mgvoice.R.drawable.ic_camera_off);
        }
        View view = controls.getLocalView();
        if (view != null) {
            // A hidden view takes no layout space. A null view
            // skips only this step.
            view.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
