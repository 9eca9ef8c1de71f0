/*
 * Restyles a follow toggle when its checked state changes. Checked shows the followed text and
 * unchecked shows the follow text, each with its own text color.
 */
package app.chat.helper;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

public final class FollowCheckedListener implements CompoundButton.OnCheckedChangeListener {
	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		CompoundButton button = compoundButton;
		if (checked) {
			View picksWidgetContainer8 = button;
			// Every CompoundButton is a TextView subclass, so this cast cannot fail.
			TextView picksWidgetTipsTextView4 = (TextView) picksWidgetContainer8;
			TextView it = picksWidgetTipsTextView4;
			it.setText(R.string.followed);
			it.setTextColor(Color.parseColor("#C8CACC"));
		} else {
			View picksWidgetContainer7 = button;
			TextView picksWidgetTipsTextView3 = (TextView) picksWidgetContainer7;
			TextView it2 = picksWidgetTipsTextView3;
			it2.setText(R.string.follow);
			it2.setTextColor(Color.parseColor("#FF9F4B"));
		}
	}
}
