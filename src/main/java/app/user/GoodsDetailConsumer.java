package app.user;

import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

public final class GoodsDetailConsumer implements io.reactivex.functions.Consumer {
    public final AvatarBoxUpdater handler;

    public GoodsDetailConsumer(final AvatarBoxUpdater handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(final Object value) {
        final int flag_NONE = UserHomeActivity.FLAG_NONE;
        // Passes every emitted goods detail straight to AvatarBoxUpdater.
        handler.invoke(value);
    }
}
