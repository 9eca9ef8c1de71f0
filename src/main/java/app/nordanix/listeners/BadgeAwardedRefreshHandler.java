/*
 * One owner, two roles chosen by call: accept hands a Throwable to the owner as a
 * ThrowablePrinter, which prints its stack trace, and onRefresh reloads the owner as a
 * BadgeAwardedActivity. A wrong owner type throws.
 */
package app.nordanix.listeners;


import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_userhome.user.BadgeAwardedActivity;

import io.reactivex.functions.Consumer;

public final class BadgeAwardedRefreshHandler implements Consumer, RefreshRecyclerView.OnRefreshListener {
    public final Object owner;

    public BadgeAwardedRefreshHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public void accept(Object obj) {
        ((ThrowablePrinter) this.owner).accept((Throwable) obj);
    }

    @Override
    public void onRefresh() {
        BadgeAwardedActivity activity = (BadgeAwardedActivity) this.owner;
        activity.reload();
    }
}
