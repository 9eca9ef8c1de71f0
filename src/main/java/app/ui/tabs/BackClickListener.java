/*
 * Click handler that finishes the held FamilyRankActivity, whichever view was tapped.
 */
package app.ui.tabs;

import android.view.View;

import club.dratenia.mgvoice.family.rank.FamilyRankActivity;

public final class BackClickListener implements View.OnClickListener {
	@Override public void onClick(View v) {
		activity.finish();
	}

	public final FamilyRankActivity activity;

	public BackClickListener(FamilyRankActivity a) {
		activity = a;
	}
}
