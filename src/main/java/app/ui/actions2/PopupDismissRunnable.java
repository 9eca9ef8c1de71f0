/*
 * Dismisses the host's popup window only when a popup exists and is currently showing; otherwise
 * it does nothing.
 */
package app.ui.actions2;

import android.widget.PopupWindow;

public final class PopupDismissRunnable implements Runnable {
    public final CallViewBinder host;

    public PopupDismissRunnable(CallViewBinder host) { this.host = host; }

    @Override
    public void run() {
        PopupWindow p = host.popup;
        if (p != null && p.isShowing() && host.popup != null) {
            host.popup.dismiss();
        }
    }
}
