/*
 * Result callback that, on a successful string result, posts an AvatarBoxRefreshRunnable to the
 * avatar box carrying that string along with the stored goods and title. Errors and cancellation
 * are ignored.
 */
package app.chat.helper;

import club.dratenia.mgvoice.core.model.StoreGoodsPreview;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;

import app.common.fragment.ResultCallback;

public final class AvatarBoxCallback implements ResultCallback<String> {
    public final AvatarBoxView avatarBox;
    public final StoreGoodsPreview goods;
    public final String title;

    public AvatarBoxCallback(AvatarBoxView avatarBox, StoreGoodsPreview goods, String title) {
        this.avatarBox = avatarBox;
        this.goods = goods;
        this.title = title;
    }

    @Override
    public final void onSuccess(String result) {
        String tag = result;
        // View.post queues the refresh on the view's message queue instead of running it inside
        // the callback.
        this.avatarBox.post(new AvatarBoxRefreshRunnable(this.avatarBox, tag, this.goods, this.title));
    }

    @Override
    public final void onError(int errorCode, String errorMessage, Throwable error) {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final boolean isActive() {
        // Returns false on every call, whatever the state of the avatar box.
        return false;
    }
}
