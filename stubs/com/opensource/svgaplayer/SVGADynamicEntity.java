// Stand-in for the SVGA player's dynamic content (com.opensource.svgaplayer), not served here.
// Holds the images and texts set for each key of the animation.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public class SVGADynamicEntity {
    private final Map<String, Bitmap> dynamicImages = new HashMap<>();
    private final Map<String, String> dynamicTexts = new HashMap<>();
    private final Map<String, TextPaint> dynamicTextPaints = new HashMap<>();
    private final Map<String, Function2<Canvas, Integer, Boolean>> dynamicDrawers = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        dynamicImages.put(forKey, bitmap);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        dynamicTexts.put(forKey, text);
        dynamicTextPaints.put(forKey, textPaint);
    }

    /** drawer paints the key's layer on the canvas for the given frame index. */
    public void setDynamicDrawer(Function2<Canvas, Integer, Boolean> drawer, String forKey) {
        dynamicDrawers.put(forKey, drawer);
    }
}
