/*
 * Kotlin no-argument callback that sets a family rank entry's status to 3 and turns its text view
 * into a disabled label showing the audit-state string. It returns Unit, as Kotlin lambdas expect.
 */
package app.ui.tabs;

import android.content.res.Resources;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.family.model.FamilyRankInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 修改状态
 */
public final class ApplyStateUpdater implements Function0 {
	@Override public Object invoke() {
		info.setStatus(3);
		textView.setText(resources.getString(R.string.family_apply_join_state_audit));
		textView.setEnabled(false);
		// Schedules a redraw so the new text and disabled look appear without waiting for another
		// layout pass.
		textView.postInvalidate();
		return Unit.INSTANCE;
	}

	public final FamilyRankInfo info;
	public final TextView textView;
	public final Resources resources;

	public ApplyStateUpdater(FamilyRankInfo info, TextView textView, Resources resources) {
		this.info = info;
		this.textView = textView;
		this.resources = resources;
	}
}
