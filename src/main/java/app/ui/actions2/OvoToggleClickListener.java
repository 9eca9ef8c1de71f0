/*
 * Asks OvoCallUtil.resolveCostSource about the session, with a null second argument. It then calls
 * switchCamera on the host when the result is true and startCall otherwise.
 */
package app.ui.actions2;

import android.view.View;

import app.ovo.call.CallHost;

import ovo.call.flow.OvoCallUtil;
import ovo.call.flow.OvoSession;

public final class OvoToggleClickListener implements View.OnClickListener {
    public final OvoSession controller;
    public final CallHost toggleAction;

    public OvoToggleClickListener(OvoSession ovoSession, CallHost host) {
        this.controller = ovoSession;
        this.toggleAction = host;
    }

    @Override
    public final void onClick(View view) {
        boolean isLocal = OvoCallUtil.resolveCostSource(controller, null);
        CallHost host = this.toggleAction;
        if (isLocal) {
            // The return keeps startCall from also running.
            host.switchCamera();
            return;
        }
        host.startCall();
    }
}
