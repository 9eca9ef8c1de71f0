/*
 * One class serves two roles on a single untyped target. As an Rx Consumer it passes each value to
 * a BannerGiftLoadHandler, and as a refresh listener it refreshes a RoomThemeSelectActivity's
 * theme presenter. An instance works only in the role whose type matches its target; the other
 * role throws ClassCastException.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import app.gift4.BannerGiftLoadHandler;
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import io.reactivex.functions.Consumer;

public final class ThemeSelectCallback implements RefreshRecyclerView.OnRefreshListener, Consumer {

    public final Object target;

    public ThemeSelectCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ((BannerGiftLoadHandler) this.target).invoke(obj);
    }

    @Override
    public void onRefresh() {
        ((RoomThemeSelectActivity) this.target).getThemePresenter().refresh();
    }
}
