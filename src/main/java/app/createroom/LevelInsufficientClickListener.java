/*
 * Click handler in the level-insufficient dialog that routes to the user-level page.
 */
package app.createroom;

import android.view.View;

import club.dratenia.mgvoice.m_room.create_room.LevelInsufficientDialog;

import app.about.handlers.RouteHelper;

public final class LevelInsufficientClickListener implements View.OnClickListener {
    public final LevelInsufficientDialog dialog;

    public LevelInsufficientClickListener(LevelInsufficientDialog levelInsufficientDialog) {
        this.dialog = levelInsufficientDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Navigation to the "/me/user_level" route starts from the dialog's host activity.
        RouteHelper.buildPostcard("/me/user_level").navigation(this.dialog.getActivity());
    }
}
