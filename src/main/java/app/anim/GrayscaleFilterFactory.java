/*
 * Supplies a colour filter that draws its target in grayscale.
 */
package app.anim;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public final class GrayscaleFilterFactory implements kotlin.jvm.functions.Function0<ColorMatrixColorFilter> {

    @Override
    public final ColorMatrixColorFilter invoke() {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps each colour to its grey equivalent, and each call builds a new filter.
        matrix.setSaturation(0.0f);
        return new ColorMatrixColorFilter(matrix);
    }

}
