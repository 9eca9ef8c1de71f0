package app.share;

import android.os.BaseBundle;

import club.dratenia.mgvoice.core.BaseStatFragment;
import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomFragment;
import club.dratenia.mgvoice.m_room.room.share.SelectFriendFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Refreshes the friend selection list or reads the "order" argument, depending on {@code kind}.
 */
public final class OrderArgSupplier
    implements Function0 {

    /**
     * 0 refreshes the SelectFriendFragment list and returns Unit.INSTANCE. Any other value returns the
     * "order" argument of a RankInRoomFragment.
     */
    public final int kind;
    public final BaseStatFragment fragment;

    public OrderArgSupplier(BaseStatFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        OrderArgSupplier supplier = this;
        switch (kind) {
            case 0:
                SelectFriendFragment friendFragment
                    = (SelectFriendFragment) supplier.fragment;
                friendFragment.getAdapter().notifyDataSetChanged();

                return Unit.INSTANCE;

            default:
                RankInRoomFragment inRoomFragment =
                    (RankInRoomFragment) supplier.fragment;

                BaseBundle arguments = inRoomFragment.getArguments();
                if (arguments != null) {
                    String name =
                        arguments.getString("order");
                    if (name != null) {
                        return name;
                    }
                }
                // Missing arguments and a missing "order" key both give an empty string, never
                // null.
                return "";
        }
    }
}
