/*
 * A NinePatchDrawable that draws only while its bitmap field holds a bitmap that has not been
 * recycled.
 */
package ninepatch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

public final class RecyclableNinePatchDrawable extends NinePatchDrawable {

    public Bitmap bitmap;

    // bitmap 为空或已被回收时跳过绘制
    @Override
    public final void draw(Canvas canvas) {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        super.draw(canvas);
    }

    public RecyclableNinePatchDrawable(Resources resources, Bitmap bitmap, byte[] bArr, Rect rect, String str) {
        // The bitmap is passed only to the superclass and the bitmap field is left null here, so a
        // caller must assign it or draw skips every call.
        super(resources, bitmap, bArr, rect, str);
    }
}
