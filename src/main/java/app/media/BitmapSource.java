/*
 * Contract for a bitmap provider that can be sized, render into a RenderTarget, hand out bitmaps
 * as ReleasableRef handles, stop, and recycle.
 */
package app.media;

import android.graphics.Bitmap;

import app.refs.ReleasableRef;

import app.render.RenderOptions;
import app.render.RenderSize;

public interface BitmapSource {

  void onStop();

  void recycle();

  void setSize(int width, int height);

  void render(RenderTarget target, RenderSize size, RenderOptions options, int quality);

  ReleasableRef<Bitmap> loadBitmap(int x, int y, int z);
}
