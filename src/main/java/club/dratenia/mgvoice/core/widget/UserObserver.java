/*
 * Forwards each LiveUser change to its TagViewContainer's setUser, so every update rebuilds the
 * tags.
 */
package club.dratenia.mgvoice.core.widget;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.LiveUser;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class UserObserver<T> implements Observer<LiveUser> {
    public final TagViewContainer container;

    public UserObserver(TagViewContainer tagViewContainer) {
        this.container = tagViewContainer;
    }

    @Override
    public void onChanged(LiveUser liveUser) {
        TagViewContainer tagViewContainer = this.container;
        // A null value fails this check and throws before setUser runs.
        Intrinsics.checkExpressionValueIsNotNull(liveUser, "it");
        tagViewContainer.setUser(liveUser);
    }
}
