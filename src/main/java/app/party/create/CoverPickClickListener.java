/*
 * Starts image selection for a custom party cover when tapped. The cover adapter is passed along
 * with the activity.
 */
package app.party.create;

import android.view.View;

import club.dratenia.mgvoice.m_room.party.PartyCoverChooseActivity;

import c6.ImagePickerLauncher;

public final class CoverPickClickListener implements View.OnClickListener {
    public final PartyCoverChooseActivity activity;
    public final PartyCoverChooseActivity.CoverAdapter adapter;

    public CoverPickClickListener(PartyCoverChooseActivity partyCoverChooseActivity, PartyCoverChooseActivity.CoverAdapter coverAdapter) {
        this.activity = partyCoverChooseActivity;
        this.adapter = coverAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The numeric options are passed to the image picker exactly as shown, and null fills one
        // optional argument.
        ImagePickerLauncher.startImageSelect(this.activity, 1, 15, this.adapter, null, 1.9166666f, false);
    }
}
