/*
 * Closes the host bubble dialog on click; OvoUserHomeBubble attaches it to the layout's root view.
 */
package app.ui.actions2;

import android.view.View;

public final class OvoBubbleDismissListener implements View.OnClickListener {
    public final OvoUserHomeBubble host;

    public OvoBubbleDismissListener(OvoUserHomeBubble ovoUserHomeBubble) {
        this.host = ovoUserHomeBubble;
    }

    @Override
    public final void onClick(View view) {
        host.dismiss();
    }
}
