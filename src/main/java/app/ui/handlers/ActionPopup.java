/*
 * A PopupWindow with four callback slots that the caller fills. The listeners in this package run
 * closeAction or okAction, if set, before dismissing.
 */
package app.ui.handlers;

import android.content.Context;
import android.widget.PopupWindow;

import eltavo.CpBindRouteNavigator;
import eltavo.CpRecordDialogLauncher;
import eltavo.CpRuleDescShower;
import eltavo.CpSpaceDialogAction;

public final class ActionPopup extends PopupWindow {
    public CpSpaceDialogAction confirmAction;
    public CpRuleDescShower cancelAction;
    public CpRecordDialogLauncher okAction;
    public CpBindRouteNavigator closeAction;

    public ActionPopup(Context context) {
        super(context);
    }
}
