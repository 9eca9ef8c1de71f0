package scale;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * The scale type of a long image: it fills the width and shows the image from its top.
 */
public class ScaleTypeFocus extends ScalingUtils.AbstractScaleType {

    @Override
    public void getTransformImpl(Matrix outTransform, Rect parentRect, int childWidth, int childHeight,
                                 float focusX, float focusY, float scaleX, float scaleY) {
        outTransform.setScale(scaleX, scaleX);
        outTransform.postTranslate((int) (parentRect.left + 0.5f), (int) (parentRect.top + 0.5f));
    }
}
