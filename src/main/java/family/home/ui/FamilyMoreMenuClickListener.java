/*
 * Handles taps on the family more-menu: it closes the menu dialog, reads the tapped view's tag as
 * an integer code, and runs one action for each code from 1 to 8. Actions either show a
 * ConfirmDialog held in one of the menu dialog's lazy fields, open a route, or start a coroutine
 * on the family home activity reached through the dialog's moreListener.
 */
package family.home.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.about.handlers.RouteNavigator;
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.core.model.FullFamilyModel;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.home.ContactUsCoroutineKt;
import club.dratenia.mgvoice.family.home.FamilyHomeActivity;
import club.dratenia.mgvoice.family.home.FamilyMoreDialog;
import club.dratenia.mgvoice.family.model.FamilyHomeModel;

public final class FamilyMoreMenuClickListener implements View.OnClickListener {
    public final FamilyMoreDialog moreDialog;

    public FamilyMoreMenuClickListener(FamilyMoreDialog moreDialog) {
        this.moreDialog = moreDialog;
    }

    @Override
    public final void onClick(View v) {
        FamilyMoreDialog dialog = moreDialog;
        // The menu is dismissed before any action, so it closes even when the code matches no
        // branch.
        dialog.dismiss();
        // the clicked menu item's tag selects the action
        Object tag = v.getTag();
        Integer opCode = null;
        if (tag != null) {
            String text = tag.toString();
            if (text != null) {
                // A tag such as "3" becomes 3, and a non-numeric tag throws NumberFormatException;
                // with no tag the code stays null and no branch runs.
                opCode = Integer.parseInt(text);
            }
        }

        // Each nested test peels off one code: 1 starts the contact coroutine, 2 opens the earning
        // route, 3 opens family settings, 4 picks the name or icon dialog, and 5 to 8 show the
        // titleLazy, announcementLazy, dismissLazy and exitLazy dialogs.
        if (opCode == null || opCode != 1) {
            if (opCode == null || opCode != 2) {
                if (opCode == null || opCode != 3) {
                    if (opCode == null || opCode != 4) {
                        if (opCode == null || opCode != 5) {
                            if (opCode == null || opCode != 6) {
                                if (opCode == null || opCode != 7) {
                                    if (opCode != null && opCode == 8) {
                                        BaseDialogFragment fragment = (ConfirmDialog) dialog.exitLazy.getValue();
                                        // A null value from the lazy means nothing is shown.
                                        if (fragment != null) {
                                            fragment.show(dialog.getActivity());
                                        }
                                    }
                                } else {
                                    BaseDialogFragment fragment = (ConfirmDialog) dialog.dismissLazy.getValue();
                                    if (fragment != null) {
                                        fragment.show(dialog.getActivity());
                                    }
                                }
                            } else {
                                BaseDialogFragment fragment = (ConfirmDialog) dialog.announcementLazy.getValue();
                                if (fragment != null) {
                                    fragment.show(dialog.getActivity());
                                }
                            }
                        } else {
                            BaseDialogFragment fragment = (ConfirmDialog) dialog.titleLazy.getValue();
                            if (fragment != null) {
                                fragment.show(dialog.getActivity());
                            }
                        }
                    } else if (dialog.role > 1) {
                        BaseDialogFragment fragment = (ConfirmDialog) dialog.nameLazy.getValue();
                        if (fragment != null) {
                            fragment.show(dialog.getActivity());
                        }
                    } else {
                        BaseDialogFragment fragment = (ConfirmDialog) dialog.iconLazy.getValue();
                        if (fragment != null) {
                            fragment.show(dialog.getActivity());
                        }
                    }
                } else {
                    FamilyHomeActivity.ActivityHolder listener = dialog.moreListener;
                    if (listener != null) {
                        FamilyHomeActivity activity = listener.getActivity();
                        FamilyHomeModel data = activity.familyHomeModel;
                        // Settings open only when the activity has loaded a home model that has a
                        // family.
                        if (data != null) {
                            FullFamilyModel family = data.getFamily();
                            if (family != null) {
                                com.alibaba.android.arouter.launcher.ARouter.getInstance();
                                // Request code 1 starts the settings page for a result that is
                                // delivered back to this activity.
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/family/setting").withParcelable("familyModel", family).navigation(activity, 1);
                            }
                        }
                    }
                }
            } else if (dialog.moreListener != null) {
                RouteNavigator.navigate("/family/earning");
            }
        } else {
            FamilyHomeActivity.ActivityHolder listener = dialog.moreListener;
            if (listener != null) {
                FamilyHomeActivity activity = listener.getActivity();
                // launchWhenCreated runs the contact coroutine once the activity is at least
                // created, within its lifecycle scope.
                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated((scope, continuation) -> ContactUsCoroutineKt.contactUsCoroutine(activity, continuation));
            }
        }
    }
}
