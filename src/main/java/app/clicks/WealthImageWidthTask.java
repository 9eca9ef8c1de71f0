/*
 * Gives an image view a fixed height and a width that keeps the image's aspect ratio, capped at a
 * number taken from the adapter's lazy value.
 */
package app.clicks;

import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;
import club.dratenia.mgvoice.m_userhome.wealth.WealthAdapter;

import app.common.resource.ResourceHelper;

public final class WealthImageWidthTask implements Runnable {
    public final int width;
    public final int height;
    public final BaseImageView view;
    public final WealthAdapter adapter;

    public WealthImageWidthTask(int width, int height, BaseImageView view, WealthAdapter adapter) {
        this.width = width;
        this.height = height;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        double sizeRatio = (double) this.width / this.height;
        BaseImageView imageView = this.view;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The height is set first because the width is derived from it.
        layoutParams.height = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_21);
        // Example: a 300x100 image gives ratio 3.0, so a 42-pixel height asks for a width of 126;
        // a cap of 100 makes the width 100.
        layoutParams.width = Math.min((int) (layoutParams.height * sizeRatio), ((Number) this.adapter.getLazyItems().getValue()).intValue());
        imageView.setLayoutParams(layoutParams);
    }
}
