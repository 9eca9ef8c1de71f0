/*
 * Kotlin factory for the member search screen, building a new MembersFragment with the same type
 * argument as MembersFragmentFactory on every call.
 */
package family.members;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.family.home.members.MembersFragment;
import club.dratenia.mgvoice.family.home.members.SearchMemberActivity;

/**
 * 创建成员 Fragment
 */
public final class SearchMembersFragmentFactory implements kotlin.jvm.functions.Function0<MembersFragment> {

    @Override
    public final MembersFragment invoke() {
        // Each call creates a new instance, so no fragment is shared between hosts.
        MembersFragment fragment = new MembersFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "");
        fragment.setArguments(bundle);
        return fragment;
    }

}
