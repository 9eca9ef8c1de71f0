/*
 * Runnable whose kind selects one of two separate tasks. Kind 0 ends a mic-seat spin: it stops the
 * holder's ripple and restores the icon's scale over 30 ms, then AnimationEndRunnable kind 0
 * clears and hides the icon. Any other kind switches a GiveWelcomeGiftActivity's pager to the page
 * given by an Integer payload. The payload and host types must match the kind, or the casts fail.
 */
package app.room.mic2;

import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.widget.RippleLayout;
import club.dratenia.mgvoice.m_userhome.databinding.ActivityGiveWelcomeGiftBinding;
import club.dratenia.mgvoice.m_userhome.give_welcome_gift.GiveWelcomeGiftActivity;

import com.chad.library.adapter.base.BaseViewHolder;

public final class ViewPagerAnimationRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final KeyEvent.Callback host;

    public ViewPagerAnimationRunnable(Object obj, KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.payload = obj;
        this.host = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.payload;
        KeyEvent.Callback host = this.host;
        switch (i) {
            case 0:
                BaseViewHolder holder = (BaseViewHolder) obj;
                ImageView imageView = (ImageView) host;
                ((RippleLayout) holder.getView(R.id.room_mic_ripple)).stop();
                imageView.animate().scaleY(1.0f).scaleX(1.0f).setDuration(30L).withEndAction(new AnimationEndRunnable(imageView, 0)).start();
                return;
            default:
                GiveWelcomeGiftActivity activity = (GiveWelcomeGiftActivity) host;
                Integer num = (Integer) obj;
                // A null index, or one at or above the number of category fragments, is ignored.
                // For example, with 3 fragments, index 3 does nothing and index 2 selects the last
                // page.
                if (num == null || num.intValue() >= activity.categoryFragments.size()) {
                    return;
                }
                ActivityGiveWelcomeGiftBinding activityGiveWelcomeGiftBinding = activity.binding;
                ViewPager2 viewPager2 = activityGiveWelcomeGiftBinding != null ? activityGiveWelcomeGiftBinding.vpGoods : null;
                // With no binding or no pager, the page stays as it is.
                if (viewPager2 == null) {
                    return;
                }
                viewPager2.setCurrentItem(num.intValue());
                return;
        }
    }
}
