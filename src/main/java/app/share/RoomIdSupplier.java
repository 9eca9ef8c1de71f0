/*
 * Returns a value for a fragment chosen by kind. 0 tells a RecentFriendFragment's adapter that all
 * its data changed and returns Unit. Any other value reads the "room_id" string argument of a
 * RankFragment.
 */
package app.share;

import android.os.BaseBundle;

import club.dratenia.lib_ui.baseui.BaseFragment;
import club.dratenia.mgvoice.m_room.rank.fragment.RankFragment;
import club.dratenia.mgvoice.m_room.room.share.RecentFriendFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RoomIdSupplier
    implements Function0 {

    public final int kind;
    public final BaseFragment fragment;

    public RoomIdSupplier(BaseFragment fragment, int kind) {
        super();

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        RoomIdSupplier supplier = this;
        switch (supplier.kind) {
            case 0:
                RecentFriendFragment fragment =
                    (RecentFriendFragment) supplier.fragment;
                fragment.getRecyclerAdapter().notifyDataSetChanged();

                return Unit.INSTANCE;

            default:
                RankFragment rankFragment =
                    (RankFragment) supplier.fragment;

                // getArguments is null when no Bundle was set, and getString gives null for an
                // absent key. Both cases fall through to an empty string, so this path never
                // returns null.
                BaseBundle arguments = rankFragment.getArguments();
                if (arguments != null) {
                    String str =
                        arguments.getString("room_id");
                    if (str != null) {
                        return str;
                    }

                }
                return "";

        }
    }
}
