/*
 * Supplies a new default Paint on each invocation, so every caller gets its own instance.
 */
package app.chat.helper;

import android.graphics.Paint;

import club.dratenia.mgvoice.core.widget.UserBadgesView;

import kotlin.jvm.functions.Function0;

public final class PaintFactory implements Function0 {
	@Override
	public final Object invoke() {
		return new Paint();
	}
}
