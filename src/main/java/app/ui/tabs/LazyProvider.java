/*
 * One Kotlin callback type covers three owners, chosen by kind. Kind 0 builds a pager adapter over
 * a FamilyRankWithTimeFragment's default tabs. Kind 1 answers an incoming call on an OvoSession.
 * Any other kind returns the activity tab titles of an ActivityFragment. Each branch casts owner,
 * so owner must match its kind.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;

import app.common.FragmentListPagerAdapter;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.ovo.OvoCalledEvent;
import club.dratenia.mgvoice.core.model.ovo.OvoEvent;
import club.dratenia.mgvoice.family.rank.FamilyRankWithTimeFragment;
import club.dratenia.mgvoice.m_room.subscribe.ActivityFragment;
import club.dratenia.mgvoice.ovo.call.model.AnswerParams;
import club.dratenia.mgvoice.ovo.call.model.OvoStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ovo.call.flow.OvoAnswerCoroutineKt;
import ovo.call.flow.OvoSession;

import java.util.ArrayList;

/**
 * 懒加载
 */
public final class LazyProvider implements Function0 {

	@Override public Object invoke() {
		switch (kind) {
			case 0: {
				FamilyRankWithTimeFragment rankFragment = (FamilyRankWithTimeFragment) owner;
				return new FragmentListPagerAdapter(rankFragment, (ArrayList) rankFragment.getDefaultTabs());
			}
			case 1: {
				OvoSession session = (OvoSession) owner;
				// A reversed state goes to handleReverseCall. Otherwise only an OvoCalledEvent
				// leads to an answer, and any other event is ignored.
				if (OvoStateKt.isReverse(session.getState())) {
					session.handleReverseCall();
				} else {
					OvoEvent event = session.getState().getEvent();
					if (event instanceof OvoCalledEvent) {
						AnswerParams params = new AnswerParams((OvoCalledEvent) event);
						// The answer runs as a coroutine launched in the session's scope with
						// default start, so invoke returns Unit before the answer finishes.
						kotlinx.coroutines.BuildersKt.launch(session.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> OvoAnswerCoroutineKt.answerCoroutine(session, params, continuation));
					}
				}
				return Unit.INSTANCE;
			}
			default: {
				// The result is a two-entry mutable list: the square title first, then the mine
				// title.
				String[] typeStrs = new String[2];
				Fragment activityFragment = (ActivityFragment) owner;
				typeStrs[0] = activityFragment.getResources().getString(R.string.activity_square);
				typeStrs[1] = activityFragment.getResources().getString(R.string.activity_mine);
				return kotlin.collections.CollectionsKt.mutableListOf(typeStrs);
			}
		}
	}

	public final int kind;
	public final Object owner;

	public LazyProvider(Object owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

}
