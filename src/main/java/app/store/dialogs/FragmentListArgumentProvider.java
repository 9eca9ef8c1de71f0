/*
 * Each call returns a value from a fragment's arguments, selected by kind. 0 yields a fresh list
 * of the goods stored under category_my_goods_list, unwrapped through Parceler. 1 yields the
 * "from" string of a GoldRechargeDialogFragment. Any other kind yields the "content" string of an
 * AnnouncementDialog.
 */
package app.store.dialogs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.room.dialog.AnnouncementDialog;
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeDialogFragment;
import club.dratenia.mgvoice.store.my.StoreBaseMyGoodsFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import org.parceler.Parcels;

public final class FragmentListArgumentProvider implements Function0 {
    public final Fragment fragment;
    /**
     * Decides which fragment type the stored fragment is cast to; a mismatch throws
     * ClassCastException.
     */
    public final int kind;

    public FragmentListArgumentProvider(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> {
                Bundle arguments = ((StoreBaseMyGoodsFragment) this.fragment).getArguments();
                // The stored Parcelable must wrap a List, or the cast fails.
                List list = (List) Parcels.unwrap(arguments != null ? arguments.getParcelable("category_my_goods_list") : null);
                if (list != null) {
                    // Copies into a new ArrayList, so the caller gets a mutable list separate from
                    // the unwrapped one.
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll(list);
                    yield arrayList;
                }
                // When nothing is unwrapped, the result is a new empty list rather than null.
                yield new ArrayList();
            }
            case 1 -> {
                Bundle arguments2 = ((GoldRechargeDialogFragment) this.fragment).getArguments();
                // getString gives null when the key is absent, and the same holds when there are
                // no arguments.
                yield arguments2 != null ? arguments2.getString("from") : null;
            }
            default ->{
                Bundle arguments3 = ((AnnouncementDialog) this.fragment).getArguments();
                yield arguments3 != null ? arguments3.getString("content") : null;
            }
        };
    }
}
