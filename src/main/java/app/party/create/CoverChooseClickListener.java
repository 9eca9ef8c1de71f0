/*
 * Opens the party cover chooser route when tapped. It passes along the creation screen's current
 * party config and apply parameters.
 */
package app.party.create;

import android.view.View;

import club.dratenia.mgvoice.m_room.party.PartyCreateActivity;

import com.alibaba.android.arouter.facade.Postcard;

import app.about.handlers.RouteHelper;

public final class CoverChooseClickListener implements View.OnClickListener {
    public final PartyCreateActivity activity;

    public CoverChooseClickListener(PartyCreateActivity partyCreateActivity) {
        this.activity = partyCreateActivity;
    }

    @Override
    public final void onClick(View view) {
        Postcard postcard = RouteHelper.buildPostcard("/room/party/cover/choose");
        PartyCreateActivity partyCreateActivity = this.activity;
        // Both objects are read at tap time, so the chooser sees the latest values. navigation()
        // starts the route after the extras are attached.
        postcard.withObject("party_config", partyCreateActivity.partyConfig).withObject("apply_param", partyCreateActivity.applyParam).navigation();
    }
}
