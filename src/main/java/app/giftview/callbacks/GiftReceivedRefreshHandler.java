/*
 * Serves as two callbacks over one owner object, cast per role: as an RxJava Consumer it passes an
 * ActivityResult to the owner as a SelectedMusicResultHandler, and as a refresh listener it
 * reloads the owner as a GiftReceivedActivity.
 */
package app.giftview.callbacks;


import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_userhome.user.GiftReceivedActivity;

import io.reactivex.functions.Consumer;

public final class GiftReceivedRefreshHandler implements Consumer, RefreshRecyclerView.OnRefreshListener {
    public final Object owner;

    public GiftReceivedRefreshHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public void accept(Object obj) {
        ((SelectedMusicResultHandler) this.owner).invoke((androidx.activity.result.ActivityResult) obj);
    }

    @Override
    public void onRefresh() {
        GiftReceivedActivity activity = (GiftReceivedActivity) this.owner;
        activity.reload();
    }
}
