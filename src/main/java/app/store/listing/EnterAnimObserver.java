/*
 * Replays an observed user's enter animation in the fragment's animation layout whenever the User
 * changes. The layout is used only when it exists. The user's enterAnim is then recorded on the
 * fragment through setEnterAnim, and this recording happens even when no layout is present.
 */
package app.store.listing;

import androidx.lifecycle.Observer;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.store.list.StoreGoodsListEnterEffectFragment;
import club.dratenia.mgvoice.store.widget.EnterAnimLayout;

public final class EnterAnimObserver implements Observer {
    public final StoreGoodsListEnterEffectFragment fragment;

    public EnterAnimObserver(StoreGoodsListEnterEffectFragment fragment) { this.fragment = fragment; }

    @Override
    public final void onChanged(Object obj) {
        User user = (User) obj;
        EnterAnimLayout layout = fragment.getAnimLayout();
        if (layout != null) {
            layout.playEnterAnimation(user, user.enterAnim);
        }
        fragment.setEnterAnim(user.enterAnim);
    }
}
