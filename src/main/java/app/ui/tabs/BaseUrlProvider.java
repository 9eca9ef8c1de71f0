/*
 * Supplies a FamilyHotRankFragment's rank list base URL on demand. It reads the "baseUrl" string
 * from the fragment's arguments on every invoke.
 */
package app.ui.tabs;

import android.os.BaseBundle;

import club.dratenia.mgvoice.family.rank.FamilyHotRankFragment;

import kotlin.jvm.functions.Function0;

/**
 * 榜单的base url
 */
public final class BaseUrlProvider implements Function0<String> {
	@Override public String invoke() {
		BaseBundle args = fragment.getArguments();
		if (null != args) {
			String baseUrl = args.getString("baseUrl");
			if (null != baseUrl) {
				return baseUrl;
			}
		}

		// Missing arguments or a missing key give an empty string, so callers never receive null.
		return "";
	}

	public final FamilyHotRankFragment fragment;

	public BaseUrlProvider(FamilyHotRankFragment f) {
		fragment = f;
	}
}
