/*
 * One Function0 serves two callers, chosen by type. Type 0 reads the "urls" string list from an
 * all-ranks fragment's arguments. Any other type dismisses a gender-select dialog and returns
 * Unit. The fragment is cast to the class that matches the type, so the pair must agree when the
 * object is built.
 */
package rank;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.rank.fragment.RankAllFragment;
import club.dratenia.mgvoice.ovo.list.widget.OvoGenderSelectDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RankAllUrlsSupplier implements Function0 {
    public RankAllUrlsSupplier(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final int type;
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        // If the type does not match the fragment's real class, the failure is a
        // ClassCastException at invoke, not at construction.
        switch (type) {
            case 0:
                RankAllFragment rankAllFragment = (RankAllFragment) this.fragment;
                ArrayList<String> stringArrayList;
                Bundle arguments = rankAllFragment.getArguments();
                if (arguments == null || (stringArrayList = arguments.getStringArrayList("urls")) == null) {
                    // A fresh empty list is returned when the arguments or the key are absent, so
                    // callers can iterate without a null check.
                    return new ArrayList<>();
                }
                return stringArrayList;
            default:
                ((OvoGenderSelectDialog) this.fragment).dismiss();
                return Unit.INSTANCE;
        }
    }
}
