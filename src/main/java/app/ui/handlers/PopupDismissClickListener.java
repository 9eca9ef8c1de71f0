/*
 * Runs the popup's close action, if one is set, and then dismisses the popup. The action therefore
 * runs while the popup is still showing.
 */
package app.ui.handlers;

import android.view.View;

import eltavo.CpBindRouteNavigator;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final ActionPopup popup;

    public PopupDismissClickListener(ActionPopup actionPopup) {
        this.popup = actionPopup;
    }

    @Override
    public final void onClick(View view) {
        ActionPopup actionPopup = this.popup;
        CpBindRouteNavigator cpBindRouteNavigator = actionPopup.closeAction;
        if (cpBindRouteNavigator != null) {
            cpBindRouteNavigator.invoke();
        }
        actionPopup.dismiss();
    }
}
