/*
 * Forwards each page selection from the ViewPager2 to the preview activity's selectPage, passing
 * the position unchanged.
 */
package app.imagepicker;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;

/**
 * 图片预览页面监听
 */
public final class ImagePreviewPageListener extends ViewPager2.OnPageChangeCallback {

    public final ImagePreviewActivity activity;

    public ImagePreviewPageListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Only selection is handled; the scroll callbacks keep their default behaviour.
        this.activity.selectPage(position);
    }

}
