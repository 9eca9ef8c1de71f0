package club.dratenia.mgvoice.core.widget;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.LiveUser;

import m0.p.a0;

import s0.q.c.j;

/**
 * Observer bound to one container; each LiveUser emission re-renders that container's tags.
 */
public final class UserObserver<T> implements a0<LiveUser> {
    public final TagViewContainer container;

    public UserObserver(TagViewContainer tagViewContainer) {
        this.container = tagViewContainer;
    }

    @Override
    public void a(LiveUser liveUser) {
        TagViewContainer tagViewContainer = this.container;
        j.b(liveUser, "it");
        tagViewContainer.setUser(liveUser);
    }
}
