/*
 * Starts the seat's ripple and spins the icon three full turns, 1080 degrees, over 3000 ms. When
 * the spin ends, ViewPagerAnimationRunnable kind 0 stops the ripple, scales the icon back and then
 * hides it. The holder must contain a room_mic_ripple view that is a RippleLayout.
 */
package app.room.mic2;

import android.widget.ImageView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.widget.RippleLayout;

import com.chad.library.adapter.base.BaseViewHolder;

public final class RippleSpinRunnable implements Runnable {
    public final BaseViewHolder holder;
    public final ImageView icon;

    public RippleSpinRunnable(BaseViewHolder baseViewHolder, ImageView imageView) {
        this.holder = baseViewHolder;
        this.icon = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BaseViewHolder holder = this.holder;
        ((RippleLayout) holder.getView(R.id.room_mic_ripple)).start();
        ImageView imageView = this.icon;
        imageView.animate().rotationBy(1080.0f).setDuration(3000L).withEndAction(new ViewPagerAnimationRunnable(holder, imageView, 0)).start();
    }
}
