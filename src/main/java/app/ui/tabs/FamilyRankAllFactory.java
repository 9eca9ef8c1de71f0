/*
 * Kotlin factory that returns a new FamilyRankAllFragment on each invoke, typed as Object.
 */
package app.ui.tabs;

import club.dratenia.mgvoice.family.rank.FamilyRankAllFragment;

import kotlin.jvm.functions.Function0;

public final class FamilyRankAllFactory implements Function0 {
	@Override public Object invoke() {
		return new FamilyRankAllFragment();
	}
}
