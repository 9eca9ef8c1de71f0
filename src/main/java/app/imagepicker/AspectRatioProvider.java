/*
 * Supplies the crop aspect ratio for a ClipImageActivity as a boxed Float, read from the
 * activity's launch intent under "key_clip_aspect_ratio". A missing extra gives 1.0, a square
 * frame.
 */
package app.imagepicker;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity;

import kotlin.jvm.functions.Function0;

public final class AspectRatioProvider implements Function0 {
    public final ClipImageActivity activity;

    public AspectRatioProvider(ClipImageActivity clipImageActivity) {
        this.activity = clipImageActivity;
    }

    @Override
    public final Object invoke() {
        return Float.valueOf(this.activity.getIntent().getFloatExtra("key_clip_aspect_ratio", 1.0f));
    }
}
