/*
 * Click listener that does nothing when tapped.
 */
package app.party.create;

import android.view.View;

import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;

public final class PartyCreateNoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
