/*
 * Supplies one of two values chosen by kind. 0 returns a new mutable list of three localized tab
 * titles for the share-to-friend screen: recent, followed and fans. Any other value returns the
 * "baseUrl" string argument of the rank pager fragment. target must be the type the kind expects.
 */
package app.share;

import android.content.Context;
import android.os.BaseBundle;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomPagerFragment;
import club.dratenia.mgvoice.m_room.room.share.ShareToMyFriendActivity;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class ShareTabsSupplier
    implements Function0 {

    public final int kind;
    public final Object target;

    public ShareTabsSupplier(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {

        ShareTabsSupplier supplier =
            this;

        switch (supplier.kind) {
            case 0:
                // tab titles of the share-to-friend screen
                Context context = (ShareToMyFriendActivity)
                    supplier.target;

                // The titles are in display order. mutableListOf creates a new list on every call,
                // so a caller can change it without affecting later calls.
                return CollectionsKt.mutableListOf(new String[]{
                    context.getString(R.string.share_to_recent),
                    context.getString(R.string.followed),
                    context.getString(R.string.fans),
                });

            default:

                RankInRoomPagerFragment inRoomPagerFragment =
                    (RankInRoomPagerFragment) supplier.target;

                // A null arguments bundle or an absent "baseUrl" key falls back to an empty
                // string, so this path never returns null.
                BaseBundle arguments = inRoomPagerFragment.getArguments();
                if (arguments != null) {
                    String str =
                        arguments.getString("baseUrl");
                    if (str != null) {
                        return str;
                    }
                }
                return "";
        }
    }
}
