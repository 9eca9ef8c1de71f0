/*
 * FlingSprite that draws a bitmap, taking its size from the bitmap and rotating about the bitmap's
 * center.
 */
package app.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class ParticlePool extends FlingSprite {
  public final Bitmap bitmap;
  public final float pivotX;
  public final float pivotY;

  public ParticlePool(Bitmap bitmap) {
    this.bitmap = bitmap;
    this.pivotX = (float) bitmap.getWidth() / 2.0F;
    this.pivotY = (float) bitmap.getHeight() / 2.0F;
  }

  @Override
  public final void draw(Canvas canvas, Matrix matrix, Paint paint, float matrixX, float matrixY, float degrees) {
    // Pre-concatenation applies the rotation to bitmap coordinates first, so the bitmap spins
    // about its center before being placed at (x, y). The given matrix is changed in place, so a
    // reused matrix needs resetting between draws.
    matrix.preTranslate(matrixX, matrixY);
    matrix.preRotate(degrees, this.pivotX, this.pivotY);
    canvas.drawBitmap(this.bitmap, matrix, paint);
  }

  @Override
  public final int getHeight() {
    return this.bitmap.getHeight();
  }

  @Override
  public final int getWidth() {
    return this.bitmap.getWidth();
  }
}
