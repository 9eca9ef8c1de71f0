/*
 * Kotlin factory for the members screen: each call builds a new MembersFragment with a fixed type
 * argument in its bundle.
 */
package family.members;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.family.home.members.MembersFragment;

/**
 * 创建成员 Fragment
 */
public final class MembersFragmentFactory implements kotlin.jvm.functions.Function0<MembersFragment> {

    @Override
    public final MembersFragment invoke() {
        MembersFragment fragment = new MembersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "");
        // Arguments are set before the fragment is returned, so it already has them when it is
        // attached.
        fragment.setArguments(bundle);
        return fragment;
    }

}
