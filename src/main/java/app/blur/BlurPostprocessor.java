/*
 * Fresco postprocessor that blurs each bitmap in place with a native iterative box blur of 7
 * iterations and radius 3.
 */
package app.blur;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.NativeBlurFilter;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;

import com.facebook.imagepipeline.request.BasePostprocessor;

public final class BlurPostprocessor extends BasePostprocessor {

  public CacheKey blurFilter;
  public final int iterations;
  public final int radius;

  public BlurPostprocessor() {
    this.radius = 3;
    this.iterations = 7;
  }

  @Override
  public final CacheKey getPostprocessorCacheKey() {
    // Built once, on first request. The key text encodes both settings, here "i7r3", so cached
    // results are tied to these blur parameters.
    if (this.blurFilter == null) {
      String script = "i" + this.iterations + "r" + this.radius;
      this.blurFilter = new SimpleCacheKey(script);
    }
    return this.blurFilter;
  }

  @Override
  public final void process(Bitmap bitmap) {
    NativeBlurFilter.iterativeBoxBlur(bitmap, this.iterations, this.radius);
  }
}
