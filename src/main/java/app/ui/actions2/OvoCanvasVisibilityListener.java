/*
 * Applies an on/off flag for the remote video. It sets the canvas on or off icon on the button
 * from getMenuCanvasButton and shows or hides the host's remote view.
 */
package app.ui.actions2;

import android.view.View;
import android.widget.ImageView;

import app.ovo.call.CallHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OvoCanvasVisibilityListener implements Function1 {
    public final CallViewBinder viewHolder;
    public final CallHost controls;

    public OvoCanvasVisibilityListener(CallViewBinder viewHolder2, CallHost callHost) {
        this.viewHolder = viewHolder2;
        this.controls = callHost;
    }

    @Override
    public final Object invoke(Object obj) {
        // Expects a Boolean; OvoVideoVisibilityListener passes the stored preference for the other
        // side's video.
        boolean booleanValue = (Boolean) obj;
        // With no button, only the icon step is skipped.
        ImageView toggleIcon = viewHolder.getMenuCanvasButton();
        if (toggleIcon != null) {
            toggleIcon.setImageResource(booleanValue ? club.dratenia.mgvoice.R.drawable.ic_canvas_on
                    : club.dratenia.mgvoice.R.drawable.ic_canvas_off);
        }
        View view = controls.getRemoteView();
        if (view != null) {
            // Sets VISIBLE when on and GONE when off. A null view skips only this step.
            view.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}
