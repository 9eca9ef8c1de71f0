/*
 * Resizes a list item to a fixed height taken from a dimension resource while keeping the image's
 * aspect ratio.
 */
package app.chat.helper;

import android.view.ViewGroup;

import app.common.resource.ResourceHelper;
import club.dratenia.mgvoice.R;

import com.chad.library.adapter.base.BaseViewHolder;

public final class ItemWidthRunnable implements Runnable {
    public final int width;
    public final int height;
    public final BaseViewHolder holder;

    public ItemWidthRunnable(int width, int height, BaseViewHolder baseViewHolder) {
        this.width = width;
        this.height = height;
        this.holder = baseViewHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Double division keeps fractions: 300 by 100 gives 3.0, so a 16 px height yields a width
        // of 48. A height of 0 gives infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        double ratio = (double) this.width / this.height;
        ViewGroup.LayoutParams layoutParams = this.holder.itemView.getLayoutParams();
        int dimension = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_16);
        layoutParams.height = dimension;
        layoutParams.width = (int) (dimension * ratio);
        this.holder.itemView.setLayoutParams(layoutParams);
    }
}
