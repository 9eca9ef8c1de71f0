package app.blur;

import android.graphics.Bitmap;

import com.facebook.imagepipeline.nativecode.NativeBlurFilter;

import app.strings.BlurScriptBuilder;

import app.filters.BlurFilter;
import app.filters.ScriptBlurFilter;

import app.postprocess.PostprocessorBase;

public final class BlurPostprocessor extends PostprocessorBase {

  public ScriptBlurFilter blurFilter;
  public final int iterations;
  public final int radius;

  public BlurPostprocessor() {
    this.radius = 3;
    this.iterations = 7;
  }

  @Override
  public final BlurFilter getFilter() {
    if (this.blurFilter == null) {
      String script = BlurScriptBuilder.buildScript(
        this.radius,
        this.iterations,
        "",
        ""
      );
      this.blurFilter = new ScriptBlurFilter(script);
    }
    return this.blurFilter;
  }

  @Override
  public final void applyBlur(Bitmap bitmap) {
    NativeBlurFilter.iterativeBoxBlur(bitmap, this.iterations, this.radius);
  }
}
