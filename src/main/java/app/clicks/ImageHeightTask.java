/*
 * Resizes an image view to the screen width less a fixed margin while keeping the image's aspect
 * ratio; it is posted to the view once the image size is known.
 */
package app.clicks;

import android.view.ViewGroup;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.common.resource.ResourceHelper;

import com.blankj.utilcode.util.ScreenUtils;

public final class ImageHeightTask implements Runnable {
    public final int width;
    public final int height;
    public final BaseImageView view;

    public ImageHeightTask(int width, int height, BaseImageView view) {
        this.width = width;
        this.height = height;
        this.view = view;
    }

    @Override
    public final void run() {
        // Example: an 800x400 image gives ratio 2.0, so a 1056-pixel target width yields a height
        // of 528. A zero height makes the ratio infinite or NaN, and either way the height becomes
        // 0.
        double sizeRatio = (double) width / height;
        BaseImageView imageView = this.view;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int targetWidth = ScreenUtils.getScreenWidth() - ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_24);
        layoutParams.height = (int) (targetWidth / sizeRatio);
        layoutParams.width = targetWidth;
        imageView.setLayoutParams(layoutParams);
    }
}
