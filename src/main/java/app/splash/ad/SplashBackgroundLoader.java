/*
 * Loads the splash background image into a top-cropped view in two passes. The first pass reads
 * only the image size, and the second decodes pixels at a sample size fitted to the view's current
 * width and height. The view must already be laid out so that those sizes are not zero.
 */
package app.splash.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import club.dratenia.lib_ui.widget.TopCropImageView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.splash.SplashActivity;

import kotlin.math.MathKt;

public final class SplashBackgroundLoader implements Runnable {
    public final SplashActivity activity;
    public final TopCropImageView backgroundView;

    public SplashBackgroundLoader(SplashActivity splashActivity, TopCropImageView topCropImageView) {
        this.activity = splashActivity;
        this.backgroundView = topCropImageView;
    }

    @Override
    public final void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel and no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = true;
        SplashActivity splashActivity = this.activity;
        // first pass only reads the image size to pick a sample size for the view
        BitmapFactory.decodeResource(splashActivity.getResources(), R.drawable.ic_splash_bg, options);
        float width = (float) options.outWidth;
        TopCropImageView topCropImageView = this.backgroundView;
        // Uses the smaller of the rounded width and height ratios. For example, a 1080x2340 image
        // in a 540x1200 view gives min(2, 2) = 2, so the image decodes at half size.
        options.inSampleSize = Math.min(MathKt.roundToInt(width / (((float) topCropImageView.getWidth()) * 1.0f)), MathKt.roundToInt(((float) options.outHeight) / (((float) topCropImageView.getHeight()) * 1.0f)));
        options.inJustDecodeBounds = false;
        topCropImageView.setImageBitmap(BitmapFactory.decodeResource(splashActivity.getResources(), R.drawable.ic_splash_bg, options));
    }
}
