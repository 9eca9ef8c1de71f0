/*
 * Routes two unrelated callbacks through one untyped delegate. As an RxJava Consumer it casts the
 * delegate to FlyViewCleanupAction and invokes it. As a refresh listener it casts the delegate to
 * EventFragment and refreshes its partyLoader. The delegate must therefore be of the type that the
 * used callback expects, or the cast throws ClassCastException.
 */
package app.gift.fly;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_discover.event.EventFragment;

public final class FlyGiftListener implements io.reactivex.functions.Consumer, RefreshRecyclerView.OnRefreshListener {
    public final Object delegate;

    public FlyGiftListener(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Object o) {
        ((FlyViewCleanupAction) delegate).invoke(o);
    }

    @Override
    public void onRefresh() {
        ((EventFragment) delegate).partyLoader.refresh();
    }
}
