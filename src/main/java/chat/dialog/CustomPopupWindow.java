/*
 * PopupWindow that carries views and two callbacks, all set by callers through public fields. The
 * click listeners read dismissCallback or cancelCallback, run it if it is set, and then dismiss
 * the window.
 */
package chat.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import app.chat.handlers2.ClearUnreadAction;
import app.chat.handlers2.OpenFamilyNotificationsAction;

public final class CustomPopupWindow extends PopupWindow {
    public View contentView;
    public ClearUnreadAction dismissCallback;
    public View footerView;
    public View headerView;
    public OpenFamilyNotificationsAction cancelCallback;

    public CustomPopupWindow(Context context) {
        super(context);
    }
}
