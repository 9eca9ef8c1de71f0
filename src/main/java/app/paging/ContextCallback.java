/*
 * Calls the fragment's getContext, discards the result and returns null; getContext gives null
 * once the fragment is detached.
 */
package app.paging;

import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageDialogFragment;

import kotlin.jvm.functions.Function0;

public final class ContextCallback implements Function0 {
    public final BaseSwipeRefreshPageDialogFragment fragment;

    public ContextCallback(BaseSwipeRefreshPageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getContext();
        return null;
    }
}
