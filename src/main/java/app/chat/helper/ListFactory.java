/*
 * Supplies a new list on each call. For input 0 it is empty; otherwise it holds a new
 * WealthFragment followed by a new UserLevelFragment.
 */
package app.chat.helper;

import club.dratenia.mgvoice.core.widget.AllDiscountGiftView;
import club.dratenia.mgvoice.m_userhome.level.UserLevelFragment;
import club.dratenia.mgvoice.m_userhome.wealth.WealthFragment;
import club.dratenia.mgvoice.m_userhome.wealth.WealthLevelActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ListFactory implements Function0 {
	public final int input;

	public ListFactory(int input) {
		this.input = input;
	}

	@Override
	public final Object invoke() {
		switch (this.input) {
		case 0:
			return new ArrayList();
		default:
			ArrayList list2 = new ArrayList();
			// Each call builds fresh fragment instances, so no fragment is shared between the
			// lists it returns.
			list2.add(new WealthFragment());
			list2.add(new UserLevelFragment());
			return list2;
		}
	}
}
