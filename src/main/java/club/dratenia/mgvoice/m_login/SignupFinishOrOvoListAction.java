/*
 * A Function0 with two behaviours chosen by variant. Variant 0 closes the SignupActivity only when
 * its verify flag is set. Any other value builds a paged loader of OvoUser items from "/ovo/list"
 * for TabOvoFragment.
 */
package club.dratenia.mgvoice.m_login;

import club.dratenia.mgvoice.ovo.list.TabOvoFragment;
import club.dratenia.mgvoice.ovo.list.model.OvoUser;

import app.paging.PagedDataLoader;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SignupFinishOrOvoListAction implements Function0 {
    public final int variant;
    public final Object target;

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                SignupActivity signupActivity = (SignupActivity) obj;
                // When verify is false the activity stays open, and invoke still returns Unit.
                if (signupActivity.verify) {
                    signupActivity.finish();
                }
                return Unit.INSTANCE;
            default:
                TabOvoFragment tabOvoFragment = (TabOvoFragment) obj;
                tabOvoFragment.getClass();
                // Each call creates a new loader bound to the fragment, so repeated calls give
                // separate loaders.
                return new PagedDataLoader<>(tabOvoFragment, "/ovo/list", OvoUser.class);
        }
    }

    public SignupFinishOrOvoListAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }
}
