/*
 * Keeps the avatar-box preview in StoreGoodsListAvatarBoxFragment in step with an observed User.
 * Each change sets the "goodsListAvatar" style, then either binds the user's avatar box or clears
 * the preview. A box is bound only when the user is present, the box is present and isValid()
 * passes. A null user, a missing box or an invalid box all lead to clearPreview. Nothing happens
 * while the fragment's avatarBoxView is null.
 */
package app.store.listing;

import androidx.lifecycle.Observer;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;
import club.dratenia.mgvoice.store.list.StoreGoodsListAvatarBoxFragment;

public final class AvatarBoxObserver implements Observer {
    public final StoreGoodsListAvatarBoxFragment fragment;

    public AvatarBoxObserver(StoreGoodsListAvatarBoxFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onChanged(Object obj) {
        User user = (User) obj;
        StoreGoodsListAvatarBoxFragment ref = fragment;
        if (user != null && user.avatarBox != null && user.avatarBox.isValid()) {
            AvatarBoxView avatarBoxView = ref.avatarBoxView;
            if (avatarBoxView != null) {
                avatarBoxView.setStyle("goodsListAvatar");
                avatarBoxView.bindPreview(user.avatarBox);
                return;
            }
            return;
        }
        AvatarBoxView avatarBoxView2 = ref.avatarBoxView;
        if (avatarBoxView2 != null) {
            avatarBoxView2.setStyle("goodsListAvatar");
            avatarBoxView2.clearPreview();
        }
    }
}
