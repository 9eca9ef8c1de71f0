/*
 * Lazily supplies, by kind, either a page adapter built from a wealth-level activity's page titles
 * or the maximum friend selection count from a select-friend fragment's arguments.
 */
package app.clicks;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.room.share.SelectFriendFragment;
import club.dratenia.mgvoice.m_userhome.wealth.WealthLevelActivity;

import app.common.FragmentListPagerAdapter;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

public final class SelectFriendSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SelectFriendSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                WealthLevelActivity activity = (WealthLevelActivity) this.target;
                // The titles value is cast to ArrayList, and a null value is passed on as it is.
                return new FragmentListPagerAdapter(activity, (ArrayList) activity.getPageTitles().getValue());
            default:
                BaseBundle arguments = ((SelectFriendFragment) this.target).getArguments();
                // Defaults to 20 only when no arguments bundle exists; a bundle that lacks the key
                // yields 0.
                return arguments != null ? arguments.getInt("max_select_count") : 20;
        }
    }
}
