/*
 * Closes the party cover chooser screen when the bound view is tapped.
 */
package app.party.create;

import android.view.View;

import club.dratenia.mgvoice.m_room.party.PartyCoverChooseActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final PartyCoverChooseActivity activity;

    public CloseActivityClickListener(PartyCoverChooseActivity partyCoverChooseActivity) {
        this.activity = partyCoverChooseActivity;
    }

    @Override
    public final void onClick(View view) {
        // finish() ends the activity; the user returns to whatever screen was below it.
        this.activity.finish();
    }
}
