/*
 * Each call returns one argument from a fragment's Bundle. The fragment type and key depend on
 * kind, with a default when the fragment has no arguments.
 */
package app.store.dialogs;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.room.dialog.AnnouncementDialog;
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeDialogFragment;
import club.dratenia.mgvoice.store.my.StoreBaseMyGoodsFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentArgumentProvider implements Function0 {
    public final Fragment fragment;
    /**
     * 0 reads category_id from a StoreBaseMyGoodsFragment, 1 reads balanceType from a
     * GoldRechargeDialogFragment, and any other value reads title from an AnnouncementDialog.
     */
    public final int kind;

    public FragmentArgumentProvider(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> {
                Bundle arguments = ((StoreBaseMyGoodsFragment)this.fragment).getArguments();
                // getInt also returns 0 for a missing key, so missing arguments and a missing key
                // both give 0.
                yield arguments != null ? arguments.getInt("category_id") : 0;
            }
            case 1 -> {
                Bundle arguments2 = ((GoldRechargeDialogFragment)this.fragment).getArguments();
                // Missing arguments give 1, but a Bundle that lacks balanceType gives getInt's
                // default of 0.
                yield arguments2 != null ? arguments2.getInt("balanceType") : 1;
            }
            default -> {
                Bundle arguments3 = ((AnnouncementDialog)this.fragment).getArguments();
                // Gives null when either the arguments or the title key are missing.
                yield arguments3 != null ? arguments3.getString("title") : null;
            }
        };
    }
}
