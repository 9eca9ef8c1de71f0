/*
 * Opens the home page of the contributor in a rank item when the view is clicked.
 */
package app.crystal;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.model.ContributorRankItem;
import club.dratenia.mgvoice.m_room.room.dialog.crystal.CrystalInfoDialog;

public final class ContributorInfoClickListener implements View.OnClickListener {

    public final ContributorRankItem contributor;

    public ContributorInfoClickListener(CrystalInfoDialog dialog, ContributorRankItem contributorRankItem) {
        this.contributor = contributorRankItem;
    }

    public final void onClick(View view) {
        // A missing user or id still opens the page, but passes an empty string instead of null,
        // so openHomePage never gets null from this listener.
        User user = contributor.getUser();
        String userId = user != null ? user.id : null;
        CharSequence charSequence = userId;
        if (userId == null)
            charSequence = "";
        CrystalInfoDialog.openHomePage(charSequence.toString());
    }
}
