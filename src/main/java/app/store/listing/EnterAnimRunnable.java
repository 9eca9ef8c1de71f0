/*
 * Replays the enter animation for the user currently held by UserCenterManager, using the
 * animation the fragment returns from getEnterAnim. Running it while the fragment has no animation
 * layout does nothing.
 */
package app.store.listing;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.store.list.StoreGoodsListEnterEffectFragment;
import club.dratenia.mgvoice.store.widget.EnterAnimLayout;

public final class EnterAnimRunnable implements Runnable {
    public final StoreGoodsListEnterEffectFragment fragment;

    public EnterAnimRunnable(StoreGoodsListEnterEffectFragment fragment) { this.fragment = fragment; }

    @Override
    public final void run() {
        EnterAnimLayout layout = fragment.getAnimLayout();
        if (layout != null) {
            layout.playEnterAnimation(UserCenterManager.getUser(), fragment.getEnterAnim());
        }
    }
}
