/*
 * Kotlin factory that returns a new members adapter, starting with an empty list, each time it is
 * invoked.
 */
package family.members;

import club.dratenia.mgvoice.family.home.members.FamilyMenbersAdapter;

import java.util.ArrayList;

/**
 * 创建成员适配器
 */
public final class MembersAdapterFactory implements kotlin.jvm.functions.Function0<FamilyMenbersAdapter> {

    @Override
    public final FamilyMenbersAdapter invoke() {
        return new FamilyMenbersAdapter(new ArrayList());
    }
}
