/*
 * Function0 whose kind picks one of three lazy values. Kind 0 gives the day, week and month rank
 * titles of a FamilyRankWithTimeFragment. Kind 1 gives an IMContactChatAdapter for an
 * IMContactView. Any other kind gives the "from" argument of an ActivityFragment. The target must
 * have the type the kind expects, or the cast throws ClassCastException.
 */
package app.ui.tabs;

import android.os.BaseBundle;

import app.common.fragment.FragmentUtils;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.family.rank.FamilyRankWithTimeFragment;
import club.dratenia.mgvoice.m_message.ui.IMContactChatAdapter;
import club.dratenia.mgvoice.m_message.ui.message.IMContactView;
import club.dratenia.mgvoice.m_room.subscribe.ActivityFragment;

public final class MultiTabInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public MultiTabInvoker(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FamilyRankWithTimeFragment this_2 = (FamilyRankWithTimeFragment) this.target;
                // Title order day, week, month matches the fragment order built by
                // HotRankTabsProvider.
                return kotlin.collections.CollectionsKt.mutableListOf(new String[]{this_2.getString(R.string.title_rank_day), this_2.getString(R.string.title_rank_week), this_2.getString(R.string.title_rank_month)});
            case 1:
                IMContactView iMContactView = (IMContactView) this.target;
                // The adapter gets the activity found from the view and the view's items field as
                // it is now.
                return new IMContactChatAdapter(FragmentUtils.findActivity(iMContactView), iMContactView.items);
            default:
                ActivityFragment activityFragment = (ActivityFragment) this.target;
                BaseBundle arguments = activityFragment.getArguments();
                String from = arguments != null ? arguments.getString("from") : null;
                // Missing arguments or a missing "from" key both give "unkown". For example, a
                // fragment with no arguments Bundle returns "unkown".
                return from != null ? from : "unkown";
        }
    }
}
